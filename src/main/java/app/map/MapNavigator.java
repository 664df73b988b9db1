/*
 * Shows a two-item choice dialog as soon as it is constructed, and opens navigation to the stored
 * destination in the chosen app. The fields keep the constructor arguments so the later selection
 * callback can use them. A toast reports an app that is not installed or a launch that failed.
 */
package app.map;

import android.app.Activity;

import com.soltatro.library.dialog.SingleChoiceDialog;
import com.ruking.frame.library.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapNavigator {

    private Activity activity;
    private double latitude;
    private double longitude;
    private String destinationName;

    public MapNavigator(Activity activity, double latitude, double longitude, String destinationName) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.destinationName = destinationName;

        final List<String> items = new ArrayList<>();
        items.add("高德地图");
        items.add("百度地图");

        new SingleChoiceDialog<String>(activity, "选择导航方式", items) {
            @Override
            protected void onItemSelected(String item, int index) {
                // The index follows the order items were added: 0 for AMap, 1 for Baidu.
                launchNavigation(index);
            }

            @Override
            protected String getItemText(String item) {
                return item;
            }
        }.show();
    }

    private void launchNavigation(int index) {
        // Any index other than 0 takes the Baidu branch.
        if (index == 0) {
            if (MapLauncher.isAmapInstalled(activity)) {
                if (!MapLauncher.openAmap(activity, latitude, longitude, destinationName)) {
                    ToastUtil.show(activity, "打开高德地图失败");
                }
            } else {
                ToastUtil.show(activity, "请安装高德地图APP");
            }
        } else {
            if (MapLauncher.isBaiduMapInstalled(activity)) {
                if (!MapLauncher.openBaiduMap(activity, latitude, longitude, destinationName)) {
                    ToastUtil.show(activity, "打开百度地图失败");
                }
            } else {
                ToastUtil.show(activity, "请安装百度地图APP");
            }
        }
    }
}
