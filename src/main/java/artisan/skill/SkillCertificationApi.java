/*
 * Fetches skill-certification data, such as the front page, package details, the exam paper and
 * package goods, and it saves or checks an authentication application. Each method sends one
 * request through a new ApiRequest. Three methods add the city code read from the CityCache
 * singleton at call time, so their results follow the city cached at that moment. The paper and
 * goods lookups take only an id, and the save passes its prepared object straight through.
 */
package artisan.skill;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateInsertPo;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateResultDto;
import com.soltatro.framework.network.bean.skill.DecGoodsStandardDto;
import com.soltatro.framework.network.bean.skill.PaperAppDto;
import com.soltatro.framework.network.bean.skill.SkillCertificationFrontPageDto;

import core.base.app.network.callback.result.ResultCallback;
import app.network.request.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class SkillCertificationApi {

    //获取技能认证首页
    public static void getSkillPackageFrontPage(ResultCallback<SkillCertificationFrontPageDto> callback) {
        Map<String, Object> map = new HashMap<>();
        // The cached city code is the only value sent, so switching the city in CityCache before
        // this call changes what the front page request asks for.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/artisan/user/skill/certification/getSkillPackageFrontPage", map, callback);
    }

    //技能认证明细
    public static void getAppSkillCertificationInfo(Long skillPackTypeId, ResultCallback<ReturnList<AppSkillCertificationInfoDto>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackTypeId", skillPackTypeId);
        // skillPackTypeId is sent together with the current cached city code, so the same type id
        // can be sent with a different city code after a city change.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/artisan/user/skill/certification/getAppSkillCertificationInfo", map, callback);
    }

    //获取考试试卷
    public static void getSkillCertificationPaper(Long skillPackageId, ResultCallback<PaperAppDto> callback) {
        Map<String, Object> map = new HashMap<>();
        // No city code is added here, so the paper request depends only on skillPackageId.
        map.put("skillPackageId", skillPackageId);
        new ApiRequest().request("/v1/artisan/user/skill/certification/getSkillCertificationPaper", map, callback);
    }

    //获取认证产品
    public static void searchSkillPackageGoodsList(Long id, ResultCallback<ReturnList<DecGoodsStandardDto>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The id goes under the plain key id rather than skillPackageId, and the path is under
        // goods, not skill certification.
        map.put("id", id);
        new ApiRequest().request("/v1/artisan/goods/searchSkillPackageGoodsList", map, callback);
    }

    //申请认证保存
    public static void applyAuthenticate(ApplyAuthenticateInsertPo po, ResultCallback<ApplyAuthenticateResultDto> callback) {
        // The whole ApplyAuthenticateInsertPo is passed through unchanged, and the save answers
        // with the same ApplyAuthenticateResultDto type as the check below.
        new ApiRequest().request("/v1/artisan/authenticate/apply/applyAuthenticate", po, callback);
    }

    //申请认证校验
    public static void applyAuthenticateCheck(Long skillPackageId, ResultCallback<ApplyAuthenticateResultDto> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackageId", skillPackageId);
        // The check sends only skillPackageId and the cached city code, not the full application
        // object that applyAuthenticate sends.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new ApiRequest().request("/v1/artisan/authenticate/apply/applyAuthenticateCheck", map, callback);
    }
}
