/*
 * Data-binding class for the staff edit form: it pushes a StaffEditViewModel's LiveData fields
 * into five text inputs, a save button, a title view and a loading view, and copies typed text
 * back through five InverseBindingListeners. Setters and LiveData observers only OR bits into
 * dirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * touches only the views whose masks match. Ten observer slots are dispatched by onFieldChange,
 * and eight included layouts are kept in step by forwarding the lifecycle owner, invalidation,
 * pending checks and binding passes to them. The text watchers are installed only in a pass that
 * follows invalidateAll, so typed text is copied back only after the first such pass.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.util.ViewUtils;
import com.wellavel.deliveroo.features.main.settings.staff.StaffEditViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public class StaffFormBinding extends StaffSettingsBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Eight include tags inside the container at index 1 fill slots 14 to 21: slot 19 is the
        // icon-name-switch layout and the other seven are separator layouts. The 30 here is the
        // same total slot count passed to mapBindings.
        sIncludes.setIncludes(1, new String[]{"view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "view_list_separator", "item_icon_name_switch", "view_list_separator", "view_list_separator"}, new int[]{14, 15, 16, 17, 18, 19, 20, 21}, new int[] {R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.view_list_separator, R.layout.item_icon_name_switch, R.layout.view_list_separator, R.layout.view_list_separator});
        // Views referenced only by id follow the includes in slots 22 to 29 and are passed
        // straight to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.details_title_view, 24);
        sViewsWithIds.put(R.id.linear_phone, 25);
        sViewsWithIds.put(R.id.locations_title_view, 26);
        sViewsWithIds.put(R.id.location_list_view, 27);
        sViewsWithIds.put(R.id.admin_title_view, 28);
        sViewsWithIds.put(R.id.bottom_action_view, 29);
    }

    /**
     * Two-way listener that copies nameInput's text into viewModel.jobTitle. It does nothing
     * while no view model is set or the LiveData field is null.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameInput);
            StaffEditViewModel viewModel = StaffFormBinding.this.viewModel;

            if(viewModel != null) {
                MutableLiveData<String> first = viewModel.jobTitle;
                if(first != null) {
                    first.setValue(name);
                }
            }
        }
    };

    /**
     * Two-way listener that copies phoneInput's text into viewModel.firstName, under the same
     * null rules.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(phoneInput);
            StaffEditViewModel viewModel = StaffFormBinding.this.viewModel;

            if(viewModel != null) {
                MutableLiveData<String> first = viewModel.firstName;
                if(first != null) {
                    first.setValue(name);
                }
            }
        }
    };

    /**
     * Two-way listener that copies emailInput's text into viewModel.lastName. Slot 0 carries
     * lastName back into emailInput, and the round trip stops there because the adapter's setText
     * returns early when the text is unchanged.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(emailInput);
            StaffEditViewModel viewModel = StaffFormBinding.this.viewModel;

            if(viewModel != null) {
                MutableLiveData<String> first = viewModel.lastName;
                if(first != null) {
                    first.setValue(name);
                }
            }
        }
    };

    /**
     * Copies pinInput's text into viewModel.email, the field that slot 8 binds back into pinInput;
     * it does nothing without a view model or with a null field.
     */
    private InverseBindingListener pinWatcher= new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(pinInput);
            StaffEditViewModel viewModel = StaffFormBinding.this.viewModel;

            if(viewModel != null) {
                MutableLiveData<String> first = viewModel.email;
                if(first != null) {
                    first.setValue(name);
                }
            }
        }
    };

    /**
     * Copies errorText's text into viewModel.phoneNumber, the field that slot 3 binds back into
     * errorText, under the same null rules.
     */
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(errorText);
            StaffEditViewModel viewModel = StaffFormBinding.this.viewModel;

            if(viewModel != null) {
                MutableLiveData<String> first = viewModel.phoneNumber;
                if(first != null) {
                    first.setValue(name);
                }
            }
        }
    };

    private final ConstraintLayout nameLayout2;
    private final ConstraintLayout phoneLayout2;
    private final DividerBinding separatorOne;
    private final DividerBinding separatorTwo;
    private final DividerBinding separatorThree;
    private final DividerBinding separatorFour;
    private final DividerBinding separatorFive;
    private final DividerBinding iconNameSwitch;
    /**
     * Bit map: bits 1 to 512 belong to observer slots 0 to 9 (bit = 1 << slot), 1024 marks a new
     * view model, 2048 a new loading value and 4096 a full invalidation. Higher bits are only ever
     * added to executeBindings' local copy. Example: a change to viewModel.canSubmit raises slot
     * 2, bit 4, which matches the 0x1404 and 0x1c04 masks.
     */
    private long dirtyFlags;

    public StaffFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private StaffFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observer slots and matches cases 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10, (EditFormBinding) bindings[19], (AppCompatTextView) bindings[28], (AppBarLayout) bindings[22], (ConstraintLayout) bindings[29], (MaterialButton) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[24], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (ConstraintLayout) bindings[25], (LoadingView) bindings[13], (RecyclerView) bindings[27], (AppCompatTextView) bindings[26], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (AppCompatTextView) bindings[8], (Toolbar) bindings[23], (DividerBinding) bindings[20]);
        // All bits start set, but the invalidateAll at the end replaces them with 4096, which
        // every mask in executeBindings includes.
        this.dirtyFlags = -1;
        // setContainedBinding links an included binding to this one so that a rebind the child
        // requests is routed through this binding. All eight included layouts are linked this way
        // in the constructor.
        this.setContainedBinding(this.includedToolbar);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.loadingView.setTag(null);
        // Indices 0 and 1 are the root and the container that holds the includes; they are kept as
        // local fields because the superclass takes neither.
        this.nameLayout2 = (ConstraintLayout) bindings[0];
        this.nameLayout2.setTag(null);
        this.phoneLayout2 = (ConstraintLayout) bindings[1];
        this.phoneLayout2.setTag(null);
        // Slots 14 to 18 and 21 hold the separator includes kept here. Slot 20, also a separator,
        // and slot 19 go to the superclass.
        this.separatorOne = (DividerBinding) bindings[14];
        this.setContainedBinding(this.separatorOne);
        this.separatorTwo = (DividerBinding) bindings[15];
        this.setContainedBinding(this.separatorTwo);
        this.separatorThree = (DividerBinding) bindings[16];
        this.setContainedBinding(this.separatorThree);
        this.separatorFour = (DividerBinding) bindings[17];
        this.setContainedBinding(this.separatorFour);
        this.separatorFive = (DividerBinding) bindings[18];
        this.setContainedBinding(this.separatorFive);
        this.iconNameSwitch = (DividerBinding) bindings[21];
        this.setContainedBinding(this.iconNameSwitch);
        this.pinInput.setTag(null);
        this.pinLayout.setTag(null);
        this.errorText.setTag(null);
        this.setContainedBinding(this.includedHeader);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only field id 0, the whole-object change, sets the bit. Any other id returns false, and a
     * false result from onFieldChange means no rebind is requested. Slot 6 maps to bit 64.
     */
    private boolean onSeparatorChanged(DividerBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Slot 9 maps to bit 512 and follows the same field-id rule.
     */
    private boolean onHeaderChanged(EditFormBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * Slot 2 maps to bit 4. executeBindings registers viewModel.canSubmit here, so a change
     * reaches titleText's clickable and focusable state and, through the 0x1c04 mask, the enabled
     * state of the input layouts.
     */
    private boolean onSaveEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Slot 1 maps to bit 2. viewModel.getLoadingState() is registered here and drives loadingView.
     */
    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Slot 5 maps to bit 32. executeBindings registers viewModel.jobTitle here, so a change
     * rebinds nameInput.
     */
    private boolean onEmailChanged(MutableLiveData<String> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Slot 7 maps to bit 128. executeBindings registers viewModel.firstName here, so a change
     * rebinds phoneInput.
     */
    private boolean onPhoneChanged(MutableLiveData<String> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Slot 0 maps to bit 1. It is registered with viewModel.lastName, whose value is written into
     * emailInput.
     */
    private boolean onNameChanged(MutableLiveData<String> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Slot 8 maps to bit 256. It is registered with viewModel.email, which fills pinInput.
     */
    private boolean onCodeChanged(MutableLiveData<String> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Slot 3 maps to bit 8. It is registered with viewModel.phoneNumber, which fills errorText.
     */
    private boolean onTitleChanged(MutableLiveData<String> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Slot 4 maps to bit 16. viewModel.visibility is registered here and sets the visibility of
     * titleText and of the included header's root.
     */
    private boolean onVisibilityChanged(MutableLiveData<Integer> data, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Slot numbers come from the updateLiveDataRegistration calls in executeBindings. A true
     * result makes the framework schedule a rebind, while false leaves the change ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onNameChanged((MutableLiveData) object, fieldId);
            case 1:
                return this.onLoadingChanged((LiveData) object, fieldId);
            case 2:
                return this.onSaveEnabledChanged((LiveData) object, fieldId);
            case 3:
                return this.onTitleChanged((MutableLiveData) object, fieldId);
            case 4:
                return this.onVisibilityChanged((MutableLiveData) object, fieldId);
            case 5:
                return this.onEmailChanged((MutableLiveData) object, fieldId);
            case 6:
                return this.onSeparatorChanged((DividerBinding) object, fieldId);
            case 7:
                return this.onPhoneChanged((MutableLiveData) object, fieldId);
            case 8:
                return this.onCodeChanged((MutableLiveData) object, fieldId);
            case 9:
                return this.onHeaderChanged((EditFormBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to each of the eight included bindings so that their own LiveData
     * registrations use it as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.separatorOne.setLifecycleOwner(lifecycleOwner);
        this.separatorTwo.setLifecycleOwner(lifecycleOwner);
        this.separatorThree.setLifecycleOwner(lifecycleOwner);
        this.separatorFour.setLifecycleOwner(lifecycleOwner);
        this.separatorFive.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.iconNameSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only sets bit 2048 and schedules a pass. The value is read in executeBindings, where it
     * picks the button text and decides whether the input layouts can be enabled.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            this.dirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Sets bit 1024, which every LiveData mask includes. The next pass therefore re-reads and
     * re-registers all of the model's fields, moving the observers off any previous model.
     */
    @Override
    public void setViewModel(StaffEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits that observers raise during
        // this pass stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both variables are read once, after the snapshot. A value set during the pass raises its
        // bit again and is applied on the following pass.
        StaffEditViewModel viewModel = this.viewModel;
        boolean loading = this.loading;
        String lastName;
        Boolean loadingState;
        LiveData<Boolean> canSubmitData;
        Boolean canSubmitValue;
        int visibility;
        String firstName;
        String title;
        String email;
        boolean canSubmit;
        String phoneNumber;

        // 0x15bf covers every slot bit except 64 and 512, plus the view-model and invalidation
        // bits. When only the loading bit is set, all LiveData reads are skipped and the defaults
        // in the else branch apply.
        if((dirtyFlags & 0x15bfL) != 0L) {
            if((dirtyFlags & 0x1401L) != 0L) {
                MutableLiveData<String> lastNameData;
                if(viewModel != null) {
                    lastNameData = viewModel.lastName;
                } else {
                    lastNameData = null;
                }

                // Re-pointing slot 0 at the current field, or clearing it when null, keeps the
                // observer on the model that is now bound, so a replaced model no longer raises
                // bit 1.
                this.updateLiveDataRegistration(0, lastNameData);
                if(lastNameData != null) {
                    lastName = lastNameData.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }

            if((dirtyFlags & 0x1402L) != 0L) {
                LiveData<Boolean> loadingData;
                if(viewModel != null) {
                    loadingData = viewModel.getLoadingState();
                } else {
                    loadingData = null;
                }

                this.updateLiveDataRegistration(1, loadingData);
                if(loadingData != null) {
                    loadingState = loadingData.getValue();
                } else {
                    loadingState = null;
                }
            } else {
                loadingState = null;
            }

            if((dirtyFlags & 0x1404L) != 0L) {
                if(viewModel != null) {
                    canSubmitData = viewModel.canSubmit;
                } else {
                    canSubmitData = null;
                }

                this.updateLiveDataRegistration(2, canSubmitData);
                if(canSubmitData != null) {
                    canSubmitValue = canSubmitData.getValue();
                } else {
                    canSubmitValue = null;
                }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // leaves titleText unclickable.
                canSubmit = ViewDataBinding.safeUnbox(canSubmitValue);
            } else {
                canSubmitData = null;
                canSubmitValue = null;
                canSubmit = false;
            }

            if((dirtyFlags & 0x1408L) != 0L) {
                MutableLiveData<String> phoneNumberData;
                if(viewModel != null) {
                    phoneNumberData = viewModel.phoneNumber;
                } else {
                    phoneNumberData = null;
                }

                this.updateLiveDataRegistration(3, phoneNumberData);
                if(phoneNumberData != null) {
                    phoneNumber = phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }

            if((dirtyFlags & 0x1410L) != 0L) {
                MutableLiveData<Integer> visibilityData;
                if(viewModel != null) {
                    visibilityData = viewModel.visibility;
                } else {
                    visibilityData = null;
                }

                this.updateLiveDataRegistration(4, visibilityData);
                // A null Integer unboxes to 0, which is View.VISIBLE, so the views are shown when
                // the model or the value is absent.
                visibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            } else {
                visibility = 0;
            }

            if((dirtyFlags & 0x1420L) != 0L) {
                MutableLiveData<String> firstNameData;
                if(viewModel != null) {
                    firstNameData = viewModel.jobTitle;
                } else {
                    firstNameData = null;
                }

                this.updateLiveDataRegistration(5, firstNameData);
                if(firstNameData != null) {
                    firstName = firstNameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }

            if((dirtyFlags & 0x1480L) != 0L) {
                MutableLiveData<String> titleData;
                if(viewModel != null) {
                    titleData = viewModel.firstName;
                } else {
                    titleData = null;
                }

                this.updateLiveDataRegistration(7, titleData);
                if(titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if((dirtyFlags & 0x1500L) != 0L) {
                MutableLiveData<String> emailData;
                if(viewModel != null) {
                    emailData = viewModel.email;
                } else {
                    emailData = null;
                }

                this.updateLiveDataRegistration(8, emailData);
                if(emailData != null) {
                    email = emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
        } else {
            lastName = null;
            loadingState = null;
            phoneNumber = null;
            canSubmitData = null;
            visibility = 0;
            firstName = null;
            title = null;
            email = null;
            canSubmitValue = null;
            canSubmit = false;
        }

        // 0x1c04 groups the invalidation, loading, view-model and canSubmit bits. When any of them
        // is set, the loading flag picks which branch bit, 0x4000 or 0x2000, the local flags carry
        // forward.
        long enabledDirty = dirtyFlags & 0x1c04L;
        String buttonText;
        if(enabledDirty != 0L) {
            if(enabledDirty != 0L) {
                if(loading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if((dirtyFlags & 0x1800L) != 0L) {
                dirtyFlags |= loading ? 65536L : 32768L;
            }

            if((dirtyFlags & 0x1800L) != 0L) {
                // Example: after setLoading(true) the flags hold 0x800, which matches 0x1800, so
                // the button shows R.string.btn_add_staff. With loading false it shows
                // R.string.text_save_changes.
                buttonText = loading ? this.saveButton.getResources().getString(R.string.btn_add_staff)
                        : this.saveButton.getResources().getString(R.string.text_save_changes);
            } else {
                buttonText = null;
            }
        } else {
            buttonText = null;
        }

        // The submit state is only needed while the loading flag is set
        if((dirtyFlags & 0x4000L) != 0L) {
            if(viewModel != null) {
                canSubmitData = viewModel.canSubmit;
            }

            this.updateLiveDataRegistration(2, canSubmitData);
            // Trace: setLoading(true) alone leaves 0x800, so the first block skipped canSubmit and
            // canSubmitValue is null. Here the model's canSubmit is registered and read, and with
            // no model the result unboxes to false.
            canSubmit = ViewDataBinding.safeUnbox(canSubmitData != null ? canSubmitData.getValue() : canSubmitValue);
        }

        long layoutsDirty = dirtyFlags & 0x1c04L;
        boolean fieldsEnabled;
        // The layouts are enabled only when loading is true and canSubmit is true. In every other
        // case they are disabled whenever this group of bits is dirty.
        if(layoutsDirty != 0L && loading) {
            fieldsEnabled = canSubmit;
        } else {
            fieldsEnabled = false;
        }

        // One-time setup after a full invalidation
        if((dirtyFlags & 0x1000L) != 0L) {
            // includedToolbar gets its fixed values only here, so these settings are applied again
            // only after invalidateAll.
            this.includedToolbar.setPaddingStart(8);
            this.includedToolbar.setInputType(8);
            this.includedToolbar.setMaxLength(8);
            this.includedToolbar.setPaddingEnd(8);
            this.includedToolbar.setHintText(this.getRoot().getResources().getString(R.string.label_admin));
            this.includedToolbar.setMinLength(8);
            // Each input gets the listener that writes into the same model field its setText below
            // reads from: nameInput with jobTitle, phoneInput with firstName, emailInput with
            // lastName, pinInput with email, and errorText with phoneNumber.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.pinInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.pinWatcher);
            TextViewBindingAdapter.setTextWatcher(this.errorText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.codeWatcher);
        }

        // The button text depends only on invalidation and the loading variable, not on any model
        // field.
        if((dirtyFlags & 0x1800L) != 0L) {
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
        }

        // Example: when canSubmit is false after a model change, titleText becomes neither
        // clickable nor focusable.
        if((dirtyFlags & 0x1404L) != 0L) {
            this.titleText.setClickable(canSubmit);
            this.titleText.setFocusable(canSubmit);
        }

        if((dirtyFlags & 0x1410L) != 0L) {
            this.titleText.setVisibility(visibility);
            this.includedHeader.getRoot().setVisibility(visibility);
        }

        if((0x1420L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, firstName);
        }

        // errorText is switched together with the four layouts and uses the same fieldsEnabled
        // value.
        if(layoutsDirty != 0L) {
            this.nameLayout.setEnabled(fieldsEnabled);
            this.phoneLayout.setEnabled(fieldsEnabled);
            this.emailLayout.setEnabled(fieldsEnabled);
            this.pinLayout.setEnabled(fieldsEnabled);
            this.errorText.setEnabled(fieldsEnabled);
        }

        if((0x1480L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, title);
        }

        if((dirtyFlags & 0x1401L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, lastName);
        }

        if((dirtyFlags & 0x1402L) != 0L) {
            // loadingState is null when there is no model or when the LiveData holds no value; it
            // is passed to ViewUtils.setVisible unchanged.
            ViewUtils.setVisible(this.loadingView, loadingState);
        }

        if((0x1500L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pinInput, email);
        }

        if((dirtyFlags & 0x1408L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, phoneNumber);
        }

        // The included bindings run their own pending work in this same pass, after this binding's
        // views are set.
        ViewDataBinding.executeBindingsOn(this.separatorOne);
        ViewDataBinding.executeBindingsOn(this.separatorTwo);
        ViewDataBinding.executeBindingsOn(this.separatorThree);
        ViewDataBinding.executeBindingsOn(this.separatorFour);
        ViewDataBinding.executeBindingsOn(this.separatorFive);
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
        ViewDataBinding.executeBindingsOn(this.iconNameSwitch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any of the eight included bindings also counts, because executeBindings
        // drives their passes.
        return this.separatorOne.hasPendingBindings() || this.separatorTwo.hasPendingBindings() || this.separatorThree.hasPendingBindings() || this.separatorFour.hasPendingBindings() || this.separatorFive.hasPendingBindings() || this.includedToolbar.hasPendingBindings() || this.includedHeader.hasPendingBindings() || this.iconNameSwitch.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4096 replaces any pending bits. Nothing is lost, because every mask in
            // executeBindings contains 0x1000.
            this.dirtyFlags = 4096;
        }

        this.separatorOne.invalidateAll();
        this.separatorTwo.invalidateAll();
        this.separatorThree.invalidateAll();
        this.separatorFour.invalidateAll();
        this.separatorFive.invalidateAll();
        this.includedToolbar.invalidateAll();
        this.includedHeader.invalidateAll();
        this.iconNameSwitch.invalidateAll();
        this.requestRebind();
    }
}
