/*
 * Checks the argument rows that GoodArgumentAdapter builds from one goods detail, for adapter type
 * 1 (goods rows) and type 4 (service rows). adapter() creates the adapter on a bare activity,
 * overrides its three callbacks so each call is recorded in events in order, and binds DETAIL.
 * rows() lays the list out and reads each row's title and top text. The SKU test opens the
 * selection dialog by clicking the first row and drives it by finding views from their text.
 */
package com.soltatro.library.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.comment.GoodArgumentAdapter;
import com.soltatro.library.ui.goods.activity.SeeWorkStandardActivity;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.view.CommonRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodArgumentAdapterTest extends AppTest {
    /**
     * One detail serves both types. The unselected attribute names, freight area, porterage fees
     * and attribute list feed the goods rows; warrantyDays, the technology list and valuationDesc
     * feed the service rows. A single SKU with two spec values can be selected.
     */
    private static final String DETAIL = "{\"technologyInfoList\":[{\"id\":\"t1\",\"name\":\"水电\"}],"
            + "\"goodsInfo\":{\"goodsId\":\"g1\",\"categoryGoodsType\":\"2\",\"shelfStatus\":2,"
            + "\"unselectedAttrName\":\"颜色/尺寸/材质/型号/产地\",\"warrantyDays\":730,\"valuationDesc\":\"按面积计价\","
            + "\"freightInfo\":{\"freeShipping\":0,\"freightAddressArea\":\"全国\"},"
            + "\"porterageInfo\":{\"entryFeeStr\":\"入户50元\",\"everyFloorFeeStr\":\"每层5元\"},"
            + "\"goodsAttrList\":[{\"attrName\":\"品牌\"},{\"attrName\":\"产地\"},{\"attrName\":\"材质\"}],"
            + "\"goodsSkuList\":[{\"goodsSkuId\":\"s1\",\"stockNum\":3,\"marketingPrice\":\"1250\","
            + "\"goodsSkuMmSpecsValList\":[{\"specsValName\":\"白色\"},{\"specsValName\":\"大号\"}]}]}}";

    private Activity activity;
    private CommonRecyclerView list;
    /**
     * Keeps callbacks in the order they fire, so a test checks both which callbacks ran and in
     * what order.
     */
    private final List<Object> events = new ArrayList<>();

    private GoodArgumentAdapter adapter(int argumentType) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.lanrivia.store.R.style.AppTheme);
        FrameLayout box = new FrameLayout(activity);
        list = new CommonRecyclerView(activity);
        box.addView(list);
        activity.setContentView(box);
        GoodArgumentAdapter adapter = new GoodArgumentAdapter(list, box, 1, 0, argumentType) {
            @Override
            public void onTypeLoaded(int type) {
                events.add("loaded" + type);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                events.add("selected " + sku.getId());
            }

            @Override
            public void onSkuBeanSelected(GoodsInfoBean.GoodsSkuBean sku) {
                events.add("bean " + sku.getGoodsSkuId());
            }
        };
        adapter.bindGoodDetail(new Gson().fromJson(DETAIL, GoodDetailBean.class));
        return adapter;
    }

    private List<String> rows() {
        // The list is measured again on every call, so the rows reflect the latest state, for
        // example after a SKU was chosen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.argument_title)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.argument_top)).getText());
        }
        return rows;
    }

    @Test
    public void goodsRowsShowSelectionFreightCarryingAndAttributes() {
        adapter(1);
        // Long values are cut with an ellipsis: the five slash-separated names after the third,
        // and the three attributes after the second, joined by spaces; freeShipping 0 shows the
        // area, and the carrying row shows entryFeeStr.
        assertEquals(List.of("选择|颜色/尺寸/材质/...", "配送|全国", "搬运|入户50元", "参数|品牌 产地..."), rows());
    }

    @Test
    public void serviceRowsShowWarrantyStandardsAndPricing() {
        adapter(4);
        List<String> rows = rows();
        assertEquals(3, rows.size());
        // 730 warranty days are shown as 2, that is 730 divided by 365.
        assertEquals("质保天数|2", rows.get(0));
        assertTrue(rows.get(1).startsWith("施工标准|"));
        assertEquals("计价说明|按面积计价", rows.get(2));
        // Binding fires onTypeLoaded once with the adapter type and no SKU callback.
        assertEquals(List.of("loaded4"), events);

        // The click guard is reset first, since an earlier click in the run could otherwise block
        // this one.
        EvaluateListAdapterTest.allowClick();
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeWorkStandardActivity.class.getName(), started.getComponent().getClassName());
        // The technology list reaches the standards screen as JSON text in the extra.
        assertTrue(started.getStringExtra("extra").contains("\"name\":\"水电\""));
    }

    @Test
    public void choosingASkuMarksTheSelectionRow() {
        adapter(1);
        // Laying the list out first creates the row that is clicked next.
        rows();
        EvaluateListAdapterTest.allowClick();
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        // The spec option shows both spec values joined by a space; the confirm button then
        // applies the choice.
        click(dialog.getWindow().getDecorView(), "白色 大号");
        click(dialog.getWindow().getDecorView(), "确定");

        assertEquals("已选|白色 大号", rows().get(0));
        // The bean callback fires before the Sku callback, both for s1, and the first row's label
        // changes to show the chosen specs.
        assertEquals(List.of("bean s1", "selected s1"), events);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text; returns the first
     * match in child order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
