package artisan.skill;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.ExamUpVideoPo;
import com.soltatro.framework.network.bean.skill.QuestionAppDto;
import com.soltatro.framework.network.bean.skill.SubmitDto;
import com.soltatro.framework.network.bean.skill.SubmitOptionPo;
import com.soltatro.framework.network.bean.skill.UpDiplomaPo;
import com.soltatro.framework.network.bean.skill.UpVideoDetailsDto;

import network.callback.DataCallback;
import network.request.RequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Static wrappers for the exam paper endpoints. Each call builds a new RequestClient, and results
 * come back only through the callback, so no method returns data.
 */
public class ExamPaperApi {

    //提交单选题
    public static void submitRadio(SubmitOptionPo submitOptionPo, DataCallback<SubmitDto> dataCall) {
        // The request object goes out as the body as given, so its fields decide what the server
        // receives.
        new RequestClient().request("/v1/artisan/exam/paper/submitRadio", submitOptionPo, dataCall);
    }

    //获取上传视频详情
    public static void getUpVideoDetails(Long questionId, DataCallback<UpVideoDetailsDto> dataCall) {
        Map<String, Object> map = new HashMap<>();
        // The id is boxed, and HashMap accepts a null value, so a null questionId is put into the
        // map as is.
        map.put("questionId", questionId);
        new RequestClient().request("/v1/artisan/exam/paper/getUpVideoDetails", map, dataCall);
    }

    //获取多题列表详情
    public static void searchOptionQuestionList(Long materialId, DataCallback<ReturnList<QuestionAppDto>> dataCall) {
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        new RequestClient().request("/v1/artisan/exam/paper/searchOptionQuestionList", map, dataCall);
    }

    //提交材料题
    public static void submitMaterialQuestion(Long materialId, DataCallback<Object> dataCall) {
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        new RequestClient().request("/v1/artisan/exam/paper/submitMaterialQuestion", map, dataCall);
    }

    //上传视频
    public static void upVideo(ExamUpVideoPo po, DataCallback<Object> dataCall) {
        new RequestClient().request("/v1/artisan/exam/paper/upVideo", po, dataCall);
    }

    //删除视频
    public static void delVideo(Long questionId, DataCallback<Object> dataCall) {
        // Uses the same questionId key as getUpVideoDetails, so both calls address the video by
        // its question.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        new RequestClient().request("/v1/artisan/exam/paper/delVideo", map, dataCall);
    }

    //上传证书
    public static void upDiploma(UpDiplomaPo po, DataCallback<Object> dataCall) {
        new RequestClient().request("/v1/artisan/exam/paper/upDiploma", po, dataCall);
    }
}
