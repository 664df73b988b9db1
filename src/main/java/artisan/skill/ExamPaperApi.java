/*
 * Sends exam answers, videos and certificates, and fetches question lists and upload details for
 * the skill exam. Three methods pass a prepared request object straight to ApiRequest. The other
 * four each wrap a single Long id in a map.
 */
package artisan.skill;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.ExamUpVideoPo;
import com.soltatro.framework.network.bean.skill.QuestionAppDto;
import com.soltatro.framework.network.bean.skill.SubmitDto;
import com.soltatro.framework.network.bean.skill.SubmitOptionPo;
import com.soltatro.framework.network.bean.skill.UpDiplomaPo;
import com.soltatro.framework.network.bean.skill.UpVideoDetailsDto;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrappers for the exam paper endpoints. Each call builds a new ApiRequest, and results
 * come back only through the callback, so no method returns data.
 */
public class ExamPaperApi {

    //提交单选题
    public static void submitRadio(SubmitOptionPo submitOptionPo, ResultCallback<SubmitDto> callback) {
        // The SubmitOptionPo is handed to request as is rather than copied into a map, so whatever
        // it holds is what this call sends.
        new ApiRequest().request("/v1/artisan/exam/paper/submitRadio", submitOptionPo, callback);
    }

    //获取上传视频详情
    public static void getUpVideoDetails(Long questionId, ResultCallback<UpVideoDetailsDto> callback) {
        Map<String, Object> map = new HashMap<>();
        // getUpVideoDetails and delVideo both key on questionId, so both act on the upload for one
        // question.
        map.put("questionId", questionId);
        new ApiRequest().request("/v1/artisan/exam/paper/getUpVideoDetails", map, callback);
    }

    //获取多题列表详情
    public static void searchOptionQuestionList(Long materialId, ResultCallback<ReturnList<QuestionAppDto>> callback) {
        Map<String, Object> map = new HashMap<>();
        // searchOptionQuestionList and submitMaterialQuestion both key on materialId; the list
        // call returns a ReturnList of questions, and the submit call returns no typed result.
        map.put("materialId", materialId);
        new ApiRequest().request("/v1/artisan/exam/paper/searchOptionQuestionList", map, callback);
    }

    //提交材料题
    public static void submitMaterialQuestion(Long materialId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        new ApiRequest().request("/v1/artisan/exam/paper/submitMaterialQuestion", map, callback);
    }

    //上传视频
    public static void upVideo(ExamUpVideoPo po, ResultCallback<Object> callback) {
        // The ExamUpVideoPo goes straight to request with no map, so this method adds no fields of
        // its own.
        new ApiRequest().request("/v1/artisan/exam/paper/upVideo", po, callback);
    }

    //删除视频
    public static void delVideo(Long questionId, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        new ApiRequest().request("/v1/artisan/exam/paper/delVideo", map, callback);
    }

    //上传证书
    public static void upDiploma(UpDiplomaPo po, ResultCallback<Object> callback) {
        // Like upVideo, the UpDiplomaPo is passed through unchanged, and the callback is typed
        // Object.
        new ApiRequest().request("/v1/artisan/exam/paper/upDiploma", po, callback);
    }
}
