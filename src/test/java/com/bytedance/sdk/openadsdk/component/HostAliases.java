/*
 * Checks by reflection that each resource id in a component's R class points into the host
 * package. For each static int field of each nested class, the id's package must be HOST, its type
 * the nested class's name and its entry name the field's name. The resource must then load through
 * the matching branch of load. check returns how many fields it checked, so callers can pin the
 * count, and an unhandled type name fails the test.
 */
package com.bytedance.sdk.openadsdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.RuntimeEnvironment;

/** Checks a component's R: each alias names a host resource of its own type and name, and that resource loads. */
public final class HostAliases {
    public static final String HOST = "com.bytedance.sdk.openadsdk.adhost";

    private HostAliases() {
    }

    /** Returns how many aliases were checked. */
    public static int check(Class<?> componentR) throws IllegalAccessException {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int checked = 0;
        for (Class<?> nested : componentR.getDeclaredClasses()) {
            String type = nested.getSimpleName();
            for (Field field : nested.getDeclaredFields()) {
                // Static int fields hold the resource ids; instance fields and int[] fields, such
                // as styleable arrays, are skipped.
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                String name = field.getName();
                int id = field.getInt(null);
                // Serves as the failure message in the form type.name, so a failing assertion
                // names the alias that broke.
                String where = type + "." + name;
                assertEquals(where, HOST, res.getResourcePackageName(id));
                assertEquals(where, type, res.getResourceTypeName(id));
                // aapt writes a dot of a style's name as '_' in R.
                assertEquals(where, name, res.getResourceEntryName(id).replace('.', '_'));
                load(context, res, type, name, id);
                checked++;
            }
        }
        return checked;
    }

    private static void load(Context context, Resources res, String type, String name, int id) {
        switch (type) {
            case "anim":
                assertNotNull(name, AnimationUtils.loadAnimation(context, id));
                break;
            case "color":
                // getColor, getDimension and getInteger leave their results unchecked; they fail
                // the test only by throwing Resources.NotFoundException when the id does not
                // resolve.
                res.getColor(id, null);
                break;
            case "dimen":
                res.getDimension(id);
                break;
            case "drawable":
                assertNotNull(name, res.getDrawable(id, null));
                break;
            case "id":
                // An id has no content to load, so the check is that looking its name up in HOST
                // gives back the same id.
                assertEquals(name, id, res.getIdentifier(name, "id", HOST));
                break;
            case "integer":
                res.getInteger(id);
                break;
            case "layout":
                assertNotNull(name, LayoutInflater.from(context).inflate(id, null));
                break;
            case "string":
                assertFalse(name, res.getString(id).isEmpty());
                break;
            case "style":
                res.newTheme().applyStyle(id, true);
                break;
            default:
                throw new AssertionError("unknown resource type " + type);
        }
    }
}
