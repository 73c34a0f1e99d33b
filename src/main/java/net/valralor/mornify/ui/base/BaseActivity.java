package net.valralor.mornify.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.valralor.mornify.R;

/**
 * Base of the full-screen activities. onCreate sets the subclass layout, then gives the layout's
 * toolbar (id toolbar) the navigation icon, whose click finishes the screen, and the height named
 * by getActionBarHeightRes. Java subclasses name their layout with getLayoutRes, Kotlin ones with
 * getLayoutId.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutRes() {
        return getLayoutId();
    }

    /** Drawable of the toolbar's navigation icon; 0 shows none. */
    public int getNavigationIconId() {
        return 0;
    }

    /** Dimension of the toolbar's height; 0 keeps the layout's. */
    public int getActionBarHeightRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        if (getNavigationIconId() != 0) {
            toolbar.setNavigationIcon(getNavigationIconId());
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        if (getActionBarHeightRes() != 0) {
            toolbar.getLayoutParams().height = getResources().getDimensionPixelSize(getActionBarHeightRes());
        }
    }
}
