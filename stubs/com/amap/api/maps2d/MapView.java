// Stand-in for the AMap 2D map SDK (com.amap.api:map2d) class com.amap.api.maps2d.MapView: the
// map view. It draws a plain background with the markers' icons at their places, pans the camera
// on a drag, reports every touch to the map's touch listener and a tap on a marker to its marker
// click listener. No tiles are loaded (the real SDK fetches them from its maker's servers).
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_KEY = "com.amap.api.maps2d.MapView.camera";
    private final AMap map = new AMap(this);
    private float lastX, lastY, downX, downY;
    private boolean moved;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_KEY)) {
            double[] c = savedInstanceState.getDoubleArray(STATE_KEY);
            map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2]));
        }
    }

    /**
     * onResume and onPause do nothing here, while the real view resumes and pauses its rendering
     * with them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // The real view releases its map here; the stub only clears the markers, so the map stays
        // usable afterwards.
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getIcon() == null || marker.getIcon().getBitmap() == null) continue;
            Rect r = iconRect(marker);
            canvas.drawBitmap(marker.getIcon().getBitmap(), r.left, r.top, null);
        }
    }

    /** Where a marker's icon sits: its bottom centre on the marker's point. */
    private Rect iconRect(Marker marker) {
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        int w = marker.getIcon() == null ? 20 : marker.getIcon().getWidth();
        int h = marker.getIcon() == null ? 20 : marker.getIcon().getHeight();
        return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags pan here; there is no pinch zoom, double-tap zoom or fling as the
        // real view has.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (map.scrollEnabled()) {
                    Point centre = new Point((int) (getWidth() / 2f - (event.getX() - lastX)),
                            (int) (getHeight() / 2f - (event.getY() - lastY)));
                    map.setCamera(new CameraPosition(map.getProjection().fromScreenLocation(centre),
                            map.getCameraPosition().zoom));
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && map.markerClickListener != null) {
                    List<Marker> markers = map.getMapScreenMarkers();
                    for (int i = markers.size() - 1; i >= 0; i--) {
                        if (iconRect(markers.get(i)).contains((int) event.getX(), (int) event.getY())) {
                            map.markerClickListener.onMarkerClick(markers.get(i));
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return true;
    }
}
