/*
 * Connects a MyDetailsViewModel to a details form with five text views, their enabled state and a
 * loading indicator, plus seven included sub-layouts. Each of seven LiveData values from the model
 * is observed in its own slot. A change sets that slot's bit in dirtyFlags, setSettingsModel sets
 * 0x100 and invalidateAll sets 0x200, and executeBindings turns those bits into view updates and
 * observer re-registration. User edits flow back through five InverseBindingListener fields that
 * write into the model's MutableLiveData. The included bindings share the lifecycle owner, are
 * invalidated together with this one and are run at the end of every pass.
 */
package com.wellavel.deliveroo.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.main.settings.my.MyDetailsViewModel;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class SettingsMyBinding extends SettingsFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 26 view slots. The included layouts sit inside the view at index 1 and
        // receive binding indices 12–18: six separators, and one item_icon_name_switch at 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        String[] includeLayouts = new String[]{"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "item_icon_name_switch", "view_list_separator"};
        int[] includeIndexes = new int[]{12, 13, 14, 15, 16, 17, 18};
        int[] includeLayoutIds = new int[]{R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.item_icon_name_switch, R.layout.view_list_separator};
        sIncludes.setIncludes(1, includeLayouts, includeIndexes, includeLayoutIds);
        // Views that carry an id but no binding expression are found by id and stored at indices
        // 19–25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.details_title_view, 21);
        sViewsWithIds.put(R.id.linear_phone, 22);
        sViewsWithIds.put(R.id.locations_title_view, 23);
        sViewsWithIds.put(R.id.location_list_view, 24);
        sViewsWithIds.put(R.id.admin_title_view, 25);
    }

    /**
     * Two-way path for nameInput: its text is handed to vm.email through n. It does nothing while
     * settingsModel or vm.email is null, so edits made before a model is set are not stored.
     */
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameInput);
            // settingsModel is read each time the watcher fires, so the listener follows a model
            // set later without being reattached.
            MyDetailsViewModel vm = settingsModel;
            boolean vmNotNull = (vm != null) ? true : false;
            if (vmNotNull) {
                MutableLiveData<String> textData = vm.email;
                boolean textDataNotNull = (textData == null) ? false : true;
                if (textDataNotNull) {
                    // LiveData.setValue must run on the main thread, which is where text watcher
                    // callbacks arrive. The new value comes back through slot 4 as a rebind, and
                    // setText skips a view whose text already matches, which ends the round trip.
                    textData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same as above, from emailInput into vm.firstName.
     */
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailInput);
            MyDetailsViewModel vm = settingsModel;
            boolean vmNotNull = (vm != null) ? true : false;
            if (vmNotNull) {
                MutableLiveData<String> textData = vm.firstName;
                boolean textDataNotNull = (textData == null) ? false : true;
                if (textDataNotNull) {
                    textData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same as above, from phoneInput into vm.lastName.
     */
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(phoneInput);
            MyDetailsViewModel vm = settingsModel;
            boolean vmNotNull = (vm != null) ? true : false;
            if (vmNotNull) {
                MutableLiveData<String> textData = vm.lastName;
                boolean textDataNotNull = (textData == null) ? false : true;
                if (textDataNotNull) {
                    textData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same as above, from noteInput into vm.phoneNumber.
     */
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(noteInput);
            MyDetailsViewModel vm = settingsModel;
            boolean vmNotNull = (vm != null) ? true : false;
            if (vmNotNull) {
                MutableLiveData<String> textData = vm.phoneNumber;
                boolean textDataNotNull = (textData == null) ? false : true;
                if (textDataNotNull) {
                    textData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Same as above, from titleText into vm.phoneCode.
     */
    private InverseBindingListener fifthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(titleText);
            MyDetailsViewModel vm = settingsModel;
            boolean vmNotNull = (vm != null) ? true : false;
            if (vmNotNull) {
                MutableLiveData<String> textData = vm.phoneCode;
                boolean textDataNotNull = (textData == null) ? false : true;
                if (textDataNotNull) {
                    textData.setValue(textValue);
                }
            }
        }
    };


    /**
     * Root containers and the six separator bindings included at indices 12–16 and 18; all are
     * assigned once in the constructor.
     */
    private final ConstraintLayout detailsLayout;
    private final DividerBinding separatorFifth;
    private final DividerBinding separatorFirst;
    private final DividerBinding separatorFourth;
    private final ConstraintLayout locationsLayout;
    private final DividerBinding separatorSecond;
    private final DividerBinding separatorSixth;
    private final DividerBinding separatorThird;
    /**
     * Bits 0x1–0x40 belong to LiveData slots 0–6, 0x80 to slot 7, 0x100 to setSettingsModel and
     * 0x200 to invalidateAll, which also triggers the one-time setup block.
     */
    private long dirtyFlags;

    public SettingsMyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private SettingsMyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The 8 is the number of observable slots, matching cases 0–7 of onFieldChange.
        // objects[17] is the included item_icon_name_switch binding, held as toolbarBinding.
        super(dataBindingComponent, view, 8, (EditFormBinding) objects[17], (AppCompatTextView) objects[25], (AppBarLayout) objects[19], (AppCompatTextView) objects[21], (TextInputEditText) objects[7], (TextInputLayout) objects[6], (TextInputEditText) objects[3], (TextInputLayout) objects[2], (TextInputEditText) objects[5], (TextInputLayout) objects[4], (ConstraintLayout) objects[22], (LoadingView) objects[11], (RecyclerView) objects[24], (AppCompatTextView) objects[23], (TextInputEditText) objects[10], (TextInputLayout) objects[9], (AppCompatTextView) objects[8], (Toolbar) objects[20]);
        // The -1 does not last: invalidateAll at the end of the constructor sets only 0x200.
        this.dirtyFlags = -1L;
        // Registering an included binding as contained routes any rebind it requests through this
        // binding.
        this.setContainedBinding(this.toolbarBinding);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.nameInput.setTag((Object) null);
        this.nameLayout.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.phoneInput.setTag((Object) null);
        this.phoneLayout.setTag((Object) null);
        this.loadingView.setTag((Object) null);
        this.detailsLayout = (ConstraintLayout) objects[0];
        this.detailsLayout.setTag((Object) null);
        this.locationsLayout = (ConstraintLayout) objects[1];
        this.locationsLayout.setTag((Object) null);
        this.separatorFirst = (DividerBinding) objects[12];
        this.setContainedBinding(this.separatorFirst);
        this.separatorSecond = (DividerBinding) objects[13];
        this.setContainedBinding(this.separatorSecond);
        this.separatorThird = (DividerBinding) objects[14];
        this.setContainedBinding(this.separatorThird);
        this.separatorFourth = (DividerBinding) objects[15];
        this.setContainedBinding(this.separatorFourth);
        this.separatorFifth = (DividerBinding) objects[16];
        this.setContainedBinding(this.separatorFifth);
        this.separatorSixth = (DividerBinding) objects[18];
        this.setContainedBinding(this.separatorSixth);
        this.noteInput.setTag((Object) null);
        this.noteLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Slot 7 sets 0x80. executeBindings has no branch for this bit alone, but the pass it triggers
     * still re-runs every included binding at its end.
     */
    private boolean onChangeSwitchBinding(EditFormBinding binding, int fieldId) {
        // LiveData observers report field id 0. Any other id returns false, which tells the base
        // class not to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 sets 0x20, which executeBindings reads as vm.saveEnabled.
     */
    private boolean onChangeLoadingState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 sets 0x4, which executeBindings reads as vm.getLoading() to show or hide the loading
     * view.
     */
    private boolean onChangeEnabledState(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 sets 0x10, which executeBindings reads as vm.email.
     */
    private boolean onChangeFourthText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 sets 0x40, which executeBindings reads as vm.firstName.
     */
    private boolean onChangeFifthText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 sets 0x1, which executeBindings reads as vm.lastName.
     */
    private boolean onChangeFirstText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 sets 0x8, which executeBindings reads as vm.phoneNumber.
     */
    private boolean onChangeThirdText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 sets 0x2, which executeBindings reads as vm.phoneCode.
     */
    private boolean onChangeSecondText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration in executeBindings, plus 7.
        // The returned boolean goes to the base class, which requests a rebind when it is true.
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstText((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeSecondText((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeEnabledState((LiveData<Boolean>) object, fieldId);
            case 3:
                return this.onChangeThirdText((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeFourthText((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 6:
                return this.onChangeFifthText((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeSwitchBinding((EditFormBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding as well. Without an owner, the LiveData
        // registrations made in executeBindings do not observe anything.
        super.setLifecycleOwner(lifecycleOwner);
        this.separatorFirst.setLifecycleOwner(lifecycleOwner);
        this.separatorSecond.setLifecycleOwner(lifecycleOwner);
        this.separatorThird.setLifecycleOwner(lifecycleOwner);
        this.separatorFourth.setLifecycleOwner(lifecycleOwner);
        this.separatorFifth.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.separatorSixth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSettingsModel(MyDetailsViewModel settingsModel) {
        this.settingsModel = settingsModel;
        synchronized (this) {
            // 0x100 is in every read mask in executeBindings, so a new model re-reads all seven
            // values and moves every observer to the new model's LiveData.
            this.dirtyFlags |= 256L;
        }

        // Notifies property listeners under this variable's generated id before the rebind is
        // scheduled.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock; bits set by observers during the pass are left for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyDetailsViewModel vm = this.settingsModel;
        String phoneText = null;
        String titleValue = null;
        Boolean loadingState = null;
        String noteText = null;
        String nameText = null;
        boolean fieldsEnabled = false;
        String emailText = null;
        // 0x37f is the union of the seven slot bits with 0x100 and 0x200, and each inner branch
        // tests its own bit plus those two. Example: vm.email emits, onChangeFourthText sets 0x10,
        // and only the 0x310 branch runs, re-registering slot 4 and reading the new text.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<String> phoneData = null;
                if (vm != null) {
                    phoneData = vm.lastName;
                }
                // Re-registering on every pass keeps slot 0 on the current model's LiveData. With
                // a null model the observer is dropped and the text stays null.
                this.updateLiveDataRegistration(0, phoneData);
                if (phoneData != null) {
                    phoneText = phoneData.getValue();
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<String> titleData = null;
                if (vm != null) {
                    titleData = vm.phoneCode;
                }
                this.updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                }
            }

            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (vm != null) {
                    loadingData = vm.getLoading();
                }
                this.updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loadingState = loadingData.getValue();
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<String> noteData = null;
                if (vm != null) {
                    noteData = vm.phoneNumber;
                }
                this.updateLiveDataRegistration(3, noteData);
                if (noteData != null) {
                    noteText = noteData.getValue();
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData<String> nameData = null;
                if (vm != null) {
                    nameData = vm.email;
                }
                this.updateLiveDataRegistration(4, nameData);
                if (nameData != null) {
                    nameText = nameData.getValue();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> editableData = null;
                if (vm != null) {
                    editableData = vm.saveEnabled;
                }
                this.updateLiveDataRegistration(5, editableData);
                // safeUnbox turns a null Boolean into false, so with no model or no value yet, all
                // five fields are disabled.
                fieldsEnabled = ViewDataBinding.safeUnbox(editableData != null ? editableData.getValue() : null);
            }

            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData<String> emailData = null;
                if (vm != null) {
                    emailData = vm.firstName;
                }
                this.updateLiveDataRegistration(6, emailData);
                if (emailData != null) {
                    emailText = emailData.getValue();
                }
            }
        }

        // Only set on the first full binding pass.
        if ((dirtyFlags & 0x200L) != 0) {
            // Configures the included item_icon_name_switch binding: five of its setters receive
            // View.GONE, and it gets the admin label string from resources.
            EditFormBinding binding = this.toolbarBinding;
            binding.setPaddingStart(View.GONE);
            binding.setInputType(View.GONE);
            binding.setMaxLength(View.GONE);
            binding.setPaddingEnd(View.GONE);
            binding.setHintText(this.getRoot().getResources().getString(R.string.label_admin));
            binding.setMinLength(View.GONE);
            // Text watchers are attached only in this block, once per invalidateAll, rather than
            // on every pass. Each one routes edits to the matching inverse listener above.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.secondFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.fourthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.fifthFieldListener);
        }


        // Views are updated only for bits present in this pass, so a field whose data did not
        // change keeps whatever the user has typed.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            this.nameLayout.setEnabled(fieldsEnabled);
            this.emailLayout.setEnabled(fieldsEnabled);
            this.phoneLayout.setEnabled(fieldsEnabled);
            this.noteLayout.setEnabled(fieldsEnabled);
            this.titleText.setEnabled(fieldsEnabled);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailText);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            // loadingState is passed as a Boolean and may be null when there is no model or no
            // value yet.
            ViewUtils.setVisible(this.loadingView, loadingState);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, noteText);
        }

        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }

        // Included bindings run on every pass, whatever bits were set; each one's own flags decide
        // what it updates.
        ViewDataBinding.executeBindingsOn(this.separatorFirst);
        ViewDataBinding.executeBindingsOn(this.separatorSecond);
        ViewDataBinding.executeBindingsOn(this.separatorThird);
        ViewDataBinding.executeBindingsOn(this.separatorFourth);
        ViewDataBinding.executeBindingsOn(this.separatorFifth);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.separatorSixth);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any included binding counts too, so after this binding's own flags the
        // check walks all seven of them.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.separatorFirst.hasPendingBindings()) {
            return true;
        }

        if (this.separatorSecond.hasPendingBindings()) {
            return true;
        }

        if (this.separatorThird.hasPendingBindings()) {
            return true;
        }

        if (this.separatorFourth.hasPendingBindings()) {
            return true;
        }

        if (this.separatorFifth.hasPendingBindings()) {
            return true;
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        if (this.separatorSixth.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x200 alone is enough, since every read mask in
            // executeBindings contains it.
            this.dirtyFlags = 512L;
        }

        // Included bindings are invalidated too, so their next pass is a full one as well.
        this.separatorFirst.invalidateAll();
        this.separatorSecond.invalidateAll();
        this.separatorThird.invalidateAll();
        this.separatorFourth.invalidateAll();
        this.separatorFifth.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.separatorSixth.invalidateAll();
        this.requestRebind();
    }
}
