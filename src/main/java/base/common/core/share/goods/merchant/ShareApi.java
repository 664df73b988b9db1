/*
 * Builds a plain-text send intent, wraps it in a chooser and starts it from the application object
 * rather than an activity. Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
 * which is why the chooser carries it; without it startActivity throws.
 */
package base.common.core.share.goods.merchant;

import android.content.Intent;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.app.BaseApplication;

/**
 * Shares a goods of the shop app (app type 2) through the system share sheet.
 */
public class ShareApi {

    public static void shareGoods(String goodsId, String activityId, String name, String imgUrl,
                                  GoodsInfoBean.GoodsSkuBean skuBean) {
        BaseApplication.getInstance().startActivity(buildIntent(goodsId, activityId, name, imgUrl, skuBean));
    }

    /**
     * A chooser for a text share: the goods name, its image and ids.
     */
    private static Intent buildIntent(String goodsId, String activityId, String name, String imgUrl,
                                     GoodsInfoBean.GoodsSkuBean skuBean) {
        // A null name gives an empty first line, and a non-empty image URL follows on its own
        // line: ("Tea", "img") gives "Tea\nimg".
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (imgUrl != null && !imgUrl.isEmpty()) text.append('\n').append(imgUrl);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, name);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The ids ride as extras on the inner send intent; a null skuBean puts a null goodsSkuId.
        send.putExtra("goodsId", goodsId);
        send.putExtra("activityId", activityId);
        send.putExtra("goodsSkuId", skuBean == null ? null : skuBean.getGoodsSkuId());
        // The goods name doubles as the chooser's title.
        Intent chooser = Intent.createChooser(send, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }
}
