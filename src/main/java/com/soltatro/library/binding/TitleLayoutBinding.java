/*
 * Binds the title_layout_no_rootid layout, an AutoRelativeLayout whose fifteen child views cover
 * back, title, menu, badge, city and user-image controls. inflate builds the tree and calls bind.
 * bind looks up every id in a fixed order and stops at the first one missing. Only when all
 * fifteen are found does it call the private constructor, so every public field of an instance is
 * non-null. The names in the error message are bind's local names, which in several cases differ
 * from the field names.
 */
package com.soltatro.library.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class TitleLayoutBinding implements ViewBinding {

    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * Bound from R.id.back; it is the first id checked.
     */
    @NonNull
    public final ImageView back;

    /**
     * Bound from R.id.back_title.
     */
    @NonNull
    public final TextView backTitle;

    /**
     * Bound from R.id.menu01. This is a different id from R.id.titleMenu01, which backs
     * titleMenu01.
     */
    @NonNull
    public final ImageView menu01;

    /**
     * Bound from R.id.menu02.
     */
    @NonNull
    public final ImageView menu02;

    /**
     * Bound from R.id.menuBut, and reported as menuBut when missing.
     */
    @NonNull
    public final RKAnimationButton menuButton;

    /**
     * Bound from R.id.menuText.
     */
    @NonNull
    public final TextView menuText;

    /**
     * Bound from R.id.red_image and typed as RKAnimationButton.
     */
    @NonNull
    public final RKAnimationButton redImage;

    /**
     * Bound from R.id.red_image_two, also typed as RKAnimationButton.
     */
    @NonNull
    public final RKAnimationButton redImageTwo;

    /**
     * Bound from R.id.title.
     */
    @NonNull
    public final TextView title;

    /**
     * Bound from R.id.title_city_but, and reported as titleCityBut when missing.
     */
    @NonNull
    public final AutoLinearLayout titleCityButton;

    /**
     * Bound from R.id.title_city_iv, and reported as titleCityIv when missing.
     */
    @NonNull
    public final ImageView titleCityIcon;

    /**
     * Bound from R.id.title_city_tv, and reported as titleCityTv when missing.
     */
    @NonNull
    public final TextView titleCityText;

    /**
     * Bound from R.id.title_image.
     */
    @NonNull
    public final ImageView titleImage;

    /**
     * Bound from R.id.titleMenu01.
     */
    @NonNull
    public final ImageView titleMenu01;

    /**
     * Bound from R.id.title_user_image; it is the last id checked.
     */
    @NonNull
    public final RKAnimationImageView titleUserImage;

    /**
     * Private, so instances come only from bind after all fifteen lookups have succeeded. The
     * parameters are in the same order as bind's lookups.
     */
    private TitleLayoutBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView back,
            @NonNull TextView backTitle, @NonNull ImageView menu01, @NonNull ImageView menu02,
            @NonNull RKAnimationButton menuButton, @NonNull TextView menuText, @NonNull RKAnimationButton redImage,
            @NonNull RKAnimationButton redImageTwo, @NonNull TextView title, @NonNull AutoLinearLayout titleCityButton,
            @NonNull ImageView titleCityIcon, @NonNull TextView titleCityText, @NonNull ImageView titleImage,
            @NonNull ImageView titleMenu01, @NonNull RKAnimationImageView titleUserImage) {
        this.rootView = rootView;
        this.back = back;
        this.backTitle = backTitle;
        this.menu01 = menu01;
        this.menu02 = menu02;
        this.menuButton = menuButton;
        this.menuText = menuText;
        this.redImage = redImage;
        this.redImageTwo = redImageTwo;
        this.title = title;
        this.titleCityButton = titleCityButton;
        this.titleCityIcon = titleCityIcon;
        this.titleCityText = titleCityText;
        this.titleImage = titleImage;
        this.titleMenu01 = titleMenu01;
        this.titleUserImage = titleUserImage;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a non-null parent, the root gets layout params suited to it without being attached.
        // attachToParent true then needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.title_layout_no_rootid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup is nested inside the previous one's success branch, so one missing id stops
        // all later lookups. For example, if back is absent, nothing else is searched.
        ImageView back = rootView.findViewById(R.id.back);
        if (back != null) {
            TextView backTitle = rootView.findViewById(R.id.back_title);
            if (backTitle != null) {
                ImageView menu01 = rootView.findViewById(R.id.menu01);
                if (menu01 != null) {
                    ImageView menu02 = rootView.findViewById(R.id.menu02);
                    if (menu02 != null) {
                        // The local name menuBut, not the field name menuButton, is what the error
                        // message uses.
                        RKAnimationButton menuBut = rootView.findViewById(R.id.menuBut);
                        if (menuBut != null) {
                            TextView menuText = rootView.findViewById(R.id.menuText);
                            if (menuText != null) {
                                RKAnimationButton redImage = rootView.findViewById(R.id.red_image);
                                if (redImage != null) {
                                    RKAnimationButton redImageTwo = rootView.findViewById(R.id.red_image_two);
                                    if (redImageTwo != null) {
                                        TextView title = rootView.findViewById(R.id.title);
                                        if (title != null) {
                                            // The three city lookups keep short local names:
                                            // titleCityBut, titleCityIv and titleCityTv. These
                                            // appear in the message instead of the field names
                                            // titleCityButton, titleCityIcon and titleCityText.
                                            AutoLinearLayout titleCityBut = rootView.findViewById(R.id.title_city_but);
                                            if (titleCityBut != null) {
                                                ImageView titleCityIv = rootView.findViewById(R.id.title_city_iv);
                                                if (titleCityIv != null) {
                                                    TextView titleCityTv = rootView.findViewById(R.id.title_city_tv);
                                                    if (titleCityTv != null) {
                                                        ImageView titleImage = rootView.findViewById(R.id.title_image);
                                                        if (titleImage != null) {
                                                            ImageView titleMenu01 = rootView.findViewById(R.id.titleMenu01);
                                                            if (titleMenu01 != null) {
                                                                RKAnimationImageView titleUserImage = rootView.findViewById(R.id.title_user_image);
                                                                if (titleUserImage != null) {
                                                                    // The root must be an AutoRelativeLayout, or this
                                                                    // cast throws ClassCastException after all fifteen
                                                                    // lookups have passed.
                                                                    return new TitleLayoutBinding((AutoRelativeLayout) rootView,
                                                                            back, backTitle, menu01, menu02, menuBut,
                                                                            menuText, redImage, redImageTwo, title,
                                                                            titleCityBut, titleCityIv, titleCityTv,
                                                                            titleImage, titleMenu01, titleUserImage);
                                                                }
                                                                // Reached only when the other fourteen ids were
                                                                // found and title_user_image alone is absent.
                                                                missingId = "titleUserImage";
                                                            } else {
                                                                missingId = "titleMenu01";
                                                            }
                                                        } else {
                                                            missingId = "titleImage";
                                                        }
                                                    } else {
                                                        missingId = "titleCityTv";
                                                    }
                                                } else {
                                                    missingId = "titleCityIv";
                                                }
                                            } else {
                                                // Reported as titleCityBut, while the field is
                                                // titleCityButton.
                                                missingId = "titleCityBut";
                                            }
                                        } else {
                                            missingId = "title";
                                        }
                                    } else {
                                        missingId = "redImageTwo";
                                    }
                                } else {
                                    missingId = "redImage";
                                }
                            } else {
                                missingId = "menuText";
                            }
                        } else {
                            // Reported as menuBut, while the field is menuButton.
                            missingId = "menuBut";
                        }
                    } else {
                        missingId = "menu02";
                    }
                } else {
                    missingId = "menu01";
                }
            } else {
                missingId = "backTitle";
            }
        } else {
            // Back is checked first, so when it is missing the message names back even if every
            // other id is missing too.
            missingId = "back";
        }
        // The message holds one name only, for example "Missing required view with ID: menu02"
        // when back through menu01 were found and menu02 was not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
