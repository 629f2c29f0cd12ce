/*
 * Robolectric tests on the host's own resources. Two dialog themes must resolve windowIsFloating
 * to true and a third to false. The horizontal progress bar style must set indeterminateOnly to
 * false. Two alpha animations must end fully opaque and fully transparent.
 */
package com.bytedance.sdk.openadsdk.adhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private boolean themeFloats(int style) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        try {
            // A style that leaves the attribute unset reads as false, so the tt_custom_dialog
            // check passes whether that style sets false or nothing.
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @Test
    public void stylesInheritOnlyThePlatformParentTheirNameStates() {
        assertTrue(themeFloats(R.style.Theme_Dialog_TTDownload));
        assertTrue(themeFloats(R.style.Theme_Dialog_TTDownloadOld));
        assertFalse(themeFloats(R.style.tt_custom_dialog));

        // A null attribute set with a defStyleRes reads the values straight from the style.
        TypedArray bar = res.newTheme().obtainStyledAttributes(null,
                new int[] {android.R.attr.indeterminateOnly}, 0, R.style.tt_Widget_ProgressBar_Horizontal);
        try {
            // hasValue rules out the true default below, so the false must come from the style
            // itself.
            assertTrue(bar.hasValue(0));
            assertFalse(bar.getBoolean(0, true));
        } finally {
            bar.recycle();
        }
    }

    private float alphaAtEnd(int anim) {
        AlphaAnimation alpha = (AlphaAnimation) AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), anim);
        alpha.setStartTime(0);
        Transformation t = new Transformation();
        // With start time 0, sampling at the duration gives normalized time 1, so the alpha
        // returned is the animation's toAlpha.
        alpha.getTransformation(alpha.getDuration(), t);
        return t.getAlpha();
    }

    @Test
    public void dislikeShowFadesInAndDismissFadesOut() {
        assertEquals(1f, alphaAtEnd(R.anim.tt_dislike_animation_show), 0f);
        assertEquals(0f, alphaAtEnd(R.anim.tt_dislike_animation_dismiss), 0f);
    }
}
