package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for an image preview library that no registry serves, with the members the code calls:
 * a builder that opens PreviewActivity on one picture of a list.
 */
public class a {
    private Context context;
    private int index;
    private List<String> images;
    private boolean showSave;
    private boolean closeOnClick;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a H(int index) {
        this.index = index;
        return this;
    }

    public a G(List<String> images) {
        this.images = images;
        return this;
    }

    /** Shows the save button. */
    public a I(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    /** Closes the preview when the picture is tapped. */
    public a J(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public void K() {
        context.startActivity(new Intent(context, PreviewActivity.class).putExtra("path", images.get(index))
                .putExtra("save", showSave).putExtra("close", closeOnClick));
    }
}
