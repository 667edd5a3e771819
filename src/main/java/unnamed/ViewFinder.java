package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups of the _ViewBinding classes; a missing view or one of another type fails with an
 * IllegalStateException naming the id's resource name and the field or method it was bound for.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
