/*
 * Builds and shows the app's dialogs in two styles: custom layouts inflated from resources with
 * their buttons wired by hand, and stock AlertDialog.Builder dialogs with framework buttons. Most
 * entry points resolve string resource ids and pass the text on to a few core builders. Message
 * and two-button variants end in showDialogWithOptions through showDialogWithTwoButtons, OK-only
 * variants end in showOkDialog or showTitledOkDialog, and image dialogs end in showImageDialog.
 * Most entry points return quietly on a null context. A 403 status leads to a non-cancellable
 * dialog that can send a BaseActivity back to authentication.
 */
package com.wellavel.deliveroo.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.deliveroo.sourcedapp.R;
import com.google.android.material.button.MaterialButton;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;

public final class DialogHelper {
    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private DialogHelper() {}

    /**
     * Inflates one of two layouts: stacked (isStacked true, which also wires a cancel button) or
     * side by side. Each button runs its listener first and then dismisses, so the listener runs
     * while the dialog is still on screen. A null listener just dismisses, and a null
     * negativeLabel removes the negative button.
     */
    public static void showDialogWithOptions(final Context context, String title, String message,
        String positiveLabel, final View.OnClickListener positiveListener, String negativeLabel,
        final View.OnClickListener negativeListener, final View.OnClickListener cancelListener,
        boolean isOutsideTouchAllowed, boolean isStacked) {
        if (context == null) {
            return;
        }
        // Skips showing on an activity that is finishing, so the dialog is never attached to a
        // window that is being torn down.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = null;

        if (isStacked) {
            dialogView =
                LayoutInflater.from(context).inflate(R.layout.dialog_message_stacked, null);
        } else {
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        }
        builder.setView(dialogView);
        // The dialog is created before the views are filled in, because the button lambdas need
        // the final dialog reference to dismiss it. The views live in dialogView and can be
        // changed until show().
        final AlertDialog dialog = builder.create();
        // With false, taps outside do not dismiss. Back still cancels, because setCancelable is
        // never called and stays at its default.
        dialog.setCanceledOnTouchOutside(isOutsideTouchAllowed);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_dialog_message);

        Button btnPositive = (Button) dialogView.findViewById(R.id.btn_positive);
        Button btnNegative = (Button) dialogView.findViewById(R.id.btn_negative);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnPositive.setText(positiveLabel);
        btnPositive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            dialog.dismiss();
        });
        // GONE rather than INVISIBLE, so the layout gives up the button's space. In that case no
        // click listener is attached.
        if (negativeLabel == null) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setText(negativeLabel);
            btnNegative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dialog.dismiss();
            });
        }

        // The cancel button is wired only in stacked mode, so in side-by-side mode cancelListener
        // is never called.
        if (isStacked) {
            Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog.dismiss();
            });
        }

        dialog.show();
    }

    /**
     * Forwards with no cancel listener, outside taps disabled and the side-by-side layout.
     */
    public static void showDialogWithTwoButtons(Context context, String title, String message,
        String positiveLabel, View.OnClickListener positiveListener, String negativeLabel,
        View.OnClickListener negativeListener, boolean cancellable) {
        showDialogWithOptions(context, title, message, positiveLabel, positiveListener, negativeLabel,
            negativeListener, null, false, false);
    }


    /**
     * Resolves both ids and then shows a message dialog whose only button is OK.
     */
    public static void showResourceMessageDialog(final Context context, int title, int message) {
        if (context == null) {
            return;
        }

        String titleMsg = context.getString(title);
        String msg = context.getString(message);
        showMessageDialog(context, titleMsg, msg);
    }


    /**
     * A single button with a resource label. Passing a null negative label makes
     * showDialogWithOptions hide the second button.
     */
    public static void showPositiveDialog(final Context context, int title, int message,
        int positiveButtonText, View.OnClickListener onPositiveClickListener) {
        if (context == null) {
            return;
        }
        String positiveLabel = context.getString(positiveButtonText);
        final String negativeLabel = null;
        final View.OnClickListener negativeListener = null;
        showDialogWithTwoButtons(context,
            context.getString(title),
            context.getString(message),
            positiveLabel,
            onPositiveClickListener,
            negativeLabel,
            negativeListener,
            true);
    }

    /**
     * The only button is labelled from btn_ok and has no listener, so tapping it just dismisses.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        String positiveLabel = context.getString(R.string.btn_ok);
        final String negativeLabel = null;
        final View.OnClickListener positiveListener = null;
        final View.OnClickListener negativeListener = null;
        showDialogWithTwoButtons(context, title, message, positiveLabel, positiveListener,
            negativeLabel, negativeListener, true);
    }

    /**
     * Framework buttons dismiss first and then forward (dialog, which) to the caller. Because the
     * dialog is cancellable, back dismisses it without calling either listener. Returns the shown
     * dialog so the caller can close it later, or null when context is null.
     */
    public static AlertDialog showConfirmDialog(Context context, int title, String message,
        int positiveButton, int negativeButton, DialogInterface.OnClickListener onPositiveClick,
        DialogInterface.OnClickListener onNegativeClick) {
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButton, (dialog, which) -> {
            dialog.dismiss();
            onPositiveClick.onClick(dialog, which);
        });
        builder.setNegativeButton(negativeButton, (dialog, which) -> {
            dialog.dismiss();
            onNegativeClick.onClick(dialog, which);
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Not cancellable, so the user must pick a button. The negative button only dismisses, and
     * only the positive button reaches the caller.
     */
    public static AlertDialog showActionDialog(Context context, String title, String message,
        int positiveButton, int negativeButton, DialogInterface.OnClickListener onPositiveClick) {
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButton, (dialog, which) -> {
            dialog.dismiss();
            onPositiveClick.onClick(dialog, which);
        });
        builder.setNegativeButton(negativeButton, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Generic error title and message, shown through showAlert and then showOkDialog.
     */
    public static void showErrorDialog(Context context) {
        showAlert(context, R.string.dialog_title_error, R.string.dialog_message_something_went_wrong);
    }

    public static void showSuccessDialog(Context context, int message) {
        showAlert(context, R.string.dialog_title_success, message);
    }

    /**
     * Same as showOkDialog but takes runtime strings and returns the dialog, or null for a null
     * context.
     */
    public static AlertDialog showInfoDialog(Context context, String title, String message) {
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static void showOkDialog(Context context, int title, int message) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Mixes a resource title with a runtime message, for example error text built at runtime. This
     * is the path showErrorForStatus uses.
     */
    public static void showTitledOkDialog(Context context, int title, String message) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Alias that forwards unchanged to showOkDialog.
     */
    public static void showAlert(Context context, int title, int message) {
        showOkDialog(context, title, message);
    }

    /**
     * For example, status 403 on any screen other than AuthenticationActivity shows the
     * unauthorised dialog and ignores title and message. A 403 while already on
     * AuthenticationActivity, or a 500 anywhere, shows title and message in an OK dialog. This
     * avoids redirecting to authentication from the authentication screen itself.
     */
    public static void showErrorForStatus(Context context, int statusCode, int title,
        String message) {
        if (statusCode == 403 && !(context instanceof AuthenticationActivity)) {
            showUnauthorisedDialog(context);
        } else {
            showTitledOkDialog(context, title, message);
        }
    }

    /**
     * Resolves the subtitle id to text before delegating. The result is the shown dialog, or null
     * from showImageDialog.
     */
    public static AlertDialog showImageDialogRes(Context context, @StringRes int title,
        @StringRes int subTitle, @DrawableRes int image, @StringRes int positiveButton,
        @StringRes int negativeButton, View.OnClickListener onPositiveClick,
        View.OnClickListener onNegativeClick) {

        return showImageDialog(context, title, context.getString(subTitle), image, positiveButton,
            negativeButton, onPositiveClick, onNegativeClick);
    }

    /**
     * Unlike showDialogWithOptions, the buttons here dismiss before calling their listener. A
     * negativeButton of 0 is not a valid resource id and hides that button.
     */
    public static AlertDialog showImageDialog(Context context, @StringRes int title, String subTitle,
        @DrawableRes int image, @StringRes int positiveButton, @StringRes int negativeButton,
        View.OnClickListener onPositiveClick, View.OnClickListener onNegativeClick) {
        if (context == null) {
            return null;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_image, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(dialogView.getContext());
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        AppCompatTextView tvTitle = dialogView.findViewById(R.id.title);
        tvTitle.setText(title);

        AppCompatTextView tvSubTitle = dialogView.findViewById(R.id.sub_title);
        tvSubTitle.setText(subTitle);

        AppCompatImageView ivImage = dialogView.findViewById(R.id.image);
        ivImage.setImageResource(image);

        MaterialButton btnPositive = dialogView.findViewById(R.id.btn_positive);
        btnPositive.setText(positiveButton);
        btnPositive.setOnClickListener((v) -> {
            dialog.dismiss();
            if (onPositiveClick != null) {
                onPositiveClick.onClick(v);
            }
        });
        MaterialButton btnNegative = dialogView.findViewById(R.id.btn_negative);
        if (negativeButton != 0) {
            btnNegative.setText(negativeButton);
            btnNegative.setOnClickListener((v) -> {
                dialog.dismiss();
                if (onNegativeClick != null) {
                    onNegativeClick.onClick(v);
                }
            });
        } else {
            btnNegative.setVisibility(View.GONE);
        }
        // getWindow can return null, so the transparent background is set only when a window
        // exists. That background lets the layout's own shape show without the default dialog
        // frame.
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Not cancellable, so OK is the only way out. Redirecting to authentication happens only when
     * the context is a BaseActivity. Other contexts just see the dialog dismissed.
     */
    public static void showUnauthorisedDialog(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_title_error);
        builder.setMessage(R.string.dialog_message_unauthorised);
        builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).redirectToAuthentication();
            }
            dialog.dismiss();
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showDialogWithResources(final Context context, int title,
        int message, int positiveLabel, final View.OnClickListener positiveListener,
        int negativeLabel, final View.OnClickListener negativeListener,
        final View.OnClickListener cancelListener, boolean isOutsideTouchAllowed,
        boolean isStacked) {
        if (context == null) {
            return;
        }
        // Checked before resolving strings, so a finishing activity costs no resource lookups.
        // showDialogWithOptions repeats the same guards.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Each of the five ids is resolved through getString, so the negative label passed on is a
        // resolved string.
        showDialogWithOptions(context,
            context.getString(title),
            context.getString(message),
            context.getString(positiveLabel),
            positiveListener,
            context.getString(negativeLabel),
            negativeListener,
            cancelListener,
            isOutsideTouchAllowed,
            isStacked);
    }
}
