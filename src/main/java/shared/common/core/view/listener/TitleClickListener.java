package shared.common.core.view.listener;

import android.view.View;

/**
 * Click listener of a screen's title.
 */
public class TitleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
