package artisan.skill;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateInsertPo;
import com.soltatro.framework.network.bean.skill.ApplyAuthenticateResultDto;
import com.soltatro.framework.network.bean.skill.DecGoodsStandardDto;
import com.soltatro.framework.network.bean.skill.PaperAppDto;
import com.soltatro.framework.network.bean.skill.SkillCertificationFrontPageDto;

import network.callback.DataCallback;
import network.request.RequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Skill certification requests. Calls tied to location add the city code from CityCache, read when
 * the call is made, so a city change only affects later requests.
 */
public class SkillCertificationApi {

    //获取技能认证首页
    public static void getSkillPackageFrontPage(DataCallback<SkillCertificationFrontPageDto> dataCall) {
        Map<String, Object> map = new HashMap<>();
        // The front page takes no city argument and always follows the cached city.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new RequestClient().request("/v1/artisan/user/skill/certification/getSkillPackageFrontPage", map, dataCall);
    }

    //技能认证明细
    public static void getAppSkillCertificationInfo(Long skillPackTypeId, DataCallback<ReturnList<AppSkillCertificationInfoDto>> dataCall) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackTypeId", skillPackTypeId);
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new RequestClient().request("/v1/artisan/user/skill/certification/getAppSkillCertificationInfo", map, dataCall);
    }

    //获取考试试卷
    public static void getSkillCertificationPaper(Long skillPackageId, DataCallback<PaperAppDto> dataCall) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackageId", skillPackageId);
        new RequestClient().request("/v1/artisan/user/skill/certification/getSkillCertificationPaper", map, dataCall);
    }

    //获取认证产品
    public static void searchSkillPackageGoodsList(Long id, DataCallback<ReturnList<DecGoodsStandardDto>> dataCall) {
        Map<String, Object> map = new HashMap<>();
        // The key is the bare "id", not skillPackageId, even though the goods belong to a skill
        // package.
        map.put("id", id);
        new RequestClient().request("/v1/artisan/goods/searchSkillPackageGoodsList", map, dataCall);
    }

    //申请认证保存
    public static void applyAuthenticate(ApplyAuthenticateInsertPo po, DataCallback<ApplyAuthenticateResultDto> dataCall) {
        new RequestClient().request("/v1/artisan/authenticate/apply/applyAuthenticate", po, dataCall);
    }

    //申请认证校验
    public static void applyAuthenticateCheck(Long skillPackageId, DataCallback<ApplyAuthenticateResultDto> dataCall) {
        Map<String, Object> map = new HashMap<>();
        map.put("skillPackageId", skillPackageId);
        // Sends the same skillPackageId as getSkillCertificationPaper plus the city code, while
        // applyAuthenticate sends only its po.
        map.put("cityCode", CityCache.getInstance().getCityCode());
        new RequestClient().request("/v1/artisan/authenticate/apply/applyAuthenticateCheck", map, dataCall);
    }
}
