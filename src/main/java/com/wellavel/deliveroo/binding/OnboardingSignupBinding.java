/*
 * Abstract data-binding holder for a multi-step signup screen: four text inputs with their
 * layouts, back, next and skip buttons, suggestion and result lists, a segmented progress bar, a
 * loading overlay and a toolbar. The included sub-layouts headerLayout and footerLayout are
 * exposed as their own nested binding objects rather than as plain views. The
 * SupplierSignupViewModel reaches the layout through the abstract setSignupHandler, which a
 * concrete subclass implements. The protected signupHandler field gives subclasses a place to keep
 * it.
 */
package com.wellavel.deliveroo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SupplierSignupViewModel;
import com.wellavel.deliveroo.view.loading.LoadingView;

public abstract class OnboardingSignupBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Not final and has no initializer, so it stays null until a subclass assigns it.
     */
    protected SupplierSignupViewModel signupHandler;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final SegmentedProgressBar progressBar;

    /**
     * A nested binding, so callers reach the header's views through this object's own fields.
     */
    @NonNull
    public final SearchInputBinding headerLayout;

    @NonNull
    public final LabeledValueBinding footerLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Watch the names when editing: the parameter named toolbar is the AppBarLayout, and the
     * toolbar field takes the Toolbar passed as toolbar1.
     */
    protected OnboardingSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView firstInputCard, TextInputEditText firstInput, TextInputLayout firstInputLayout,
        TextInputLayout secondInputLayout, AppCompatTextView title, AppBarLayout toolbar,
        FrameLayout fragmentContainer, AppCompatImageButton backButton, MaterialButton nextButton,
        MaterialButton skipButton, TextInputEditText secondInput,
        TextInputLayout thirdInputLayout, CardView secondInputCard,
        TextInputEditText thirdInput, TextInputLayout fourthInputLayout,
        TextInputEditText fourthInput, LoadingView loadingView, CardView thirdInputCard,
        RecyclerView suggestionsList, RecyclerView resultsList, SegmentedProgressBar progressBar,
        FrameLayout searchContainer, SearchInputBinding headerLayout,
        LabeledValueBinding footerLayout, Toolbar toolbar1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.secondInput = secondInput;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInput = thirdInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInput = fourthInput;
        this.loadingView = loadingView;
        this.suggestionsList = suggestionsList;
        this.resultsList = resultsList;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar1;
    }

    /**
     * Null is allowed by the annotation; what storing the value triggers is decided by the
     * concrete subclass.
     */
    public abstract void setSignupHandler( @Nullable SupplierSignupViewModel signupHandler);

}
