/*
 * Binds a line that greets the logged-in user. setUser stores the User and sets bit 0x1,
 * invalidateAll sets bit 0x2, and either bit makes executeBindings rebuild the text. The text is
 * the text_logged_in string resource formatted with the first and last name. The flags are copied
 * and zeroed under the lock before any view work, so a setUser that arrives during a rebind sets a
 * fresh bit and requests another pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.deliveroo.sourcedapp.R;

public class LoggedInBinding extends ItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No ids are mapped, so the root layout and the text view, in slots 0 and 1, are both found by
     * tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout loggedInLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView loggedInText;
    private long mDirtyFlags = -1L;

    public LoggedInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private LoggedInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: User is held as a plain variable, and changes inside it are not
        // observed.
        super(bindingComponent, root, 0
        );
        this.loggedInLayout = (android.widget.LinearLayout) bindings[0];
        this.loggedInLayout.setTag(null);
        this.loggedInText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.loggedInText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //noinspection SwitchStatementWithTooFewBranches
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.wellavel.deliveroo.data.model.User user = this.user;
        String userLoggedIn = null;
        String userFirstName = null;
        String userLastName = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null user, both names stay null and are still passed to String.format, so the
            // text is always set.
            if (user != null) {
                // read User.firstName
                userFirstName = user.getFirstName();
                // read User.lastName
                userLastName = user.getLastName();
            }
            userLoggedIn = java.lang.String.format(this.loggedInText.getResources().getString(R.string.text_logged_in), userFirstName, userLastName);
        }
        // Uses the same 0x3 mask. For example, setUser alone leaves 0x1, and 0x1 & 0x3 is 1, so
        // the newly formatted text is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.loggedInText, userLoggedIn);
        }
    }

    @Override
    public void setUser(@Nullable com.wellavel.deliveroo.data.model.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0X1L;
        }
        // Notifies property observers, then requestRebind queues executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
}
