/*
 * Backs a list of editable email rows. The adapter owns the email strings, and each row has an
 * input field with live validation plus a clear button. Clicking clear only reports the row
 * position to OnEmailRemoveListener; the row goes away when removeAt is called. The error strings
 * are read from resources in onCreateViewHolder and shared by every row's watcher.
 */
package com.wellavel.deliveroo.features.main.suppliers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.AbstractInputBinding;
import com.wellavel.deliveroo.util.StringUtils;
import com.wellavel.deliveroo.util.ValidationUtils;
import com.wellavel.deliveroo.view.SimpleTextWatcher2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementation of the additional email adapter
 */
public class AdditionalEmailAdapter extends RecyclerView.Adapter<AdditionalEmailAdapter.AdditionalEmailViewHolder> {

    /**
     * getEmails returns this same list instance, so callers read and can change the adapter's data
     * directly.
     */
    private final List<String> emails = new ArrayList<>();

    private String requiredMessage;
    private String invalidEmailMessage;

    private final OnEmailRemoveListener listener;

    public AdditionalEmailAdapter(OnEmailRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * The position is the one captured when the row was bound; removeAt rebinds later rows so
     * their captured positions stay current.
     */
    private void onRemoveClicked(int position, View view) {
        listener.onRemove(position);
    }

    public interface OnEmailRemoveListener {
        void onRemove(int position);
    }

    public void removeAt(int index) {
        emails.remove(index);
        notifyItemRemoved(index);
        // Rows from index onward are rebound so each clear-button lambda captures its shifted
        // position. For example, removing index 1 from four emails leaves three, and rows from 1
        // on are bound again.
        notifyItemRangeChanged(index, getItemCount());
    }

    public List<String> getEmails() {
        return emails;
    }

    public void addEmail(String email) {
        // Null or blank input is ignored; otherwise the email is appended and only the new last
        // row is announced.
        if (!StringUtils.isNullOrBlank(email)) {
            emails.add(email);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return emails.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(@NonNull final AdditionalEmailViewHolder holder, int position) {
        String email = emails.get(position);

        // A recycled holder still carries the watcher from its previous row. Removing it first
        // keeps that listener from reacting to the setText below and stops watchers from piling up
        // on one field.
        if (holder.watcher != null) {
            holder.binding.inputField.removeTextChangedListener(holder.watcher);
        }
        holder.binding.clearButton.setOnClickListener(view -> onRemoveClicked(position, view));

        holder.watcher = new SimpleTextWatcher2() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is valid when ValidationUtils.isNotEmpty is false or isValidEmail is true,
                // so an error appears only for text that passes the first check and fails the
                // second.
                boolean valid = !ValidationUtils.isNotEmpty(s.toString()) || ValidationUtils.isValidEmail(s.toString());
                if (!valid) {
                    holder.binding.inputLayout.setErrorEnabled(true);
                    // requiredMessage is used as the format pattern, with invalidEmailMessage as
                    // its argument.
                    holder.binding.inputLayout.setError(String.format(Locale.getDefault(),
                        requiredMessage, invalidEmailMessage));
                } else {
                    holder.binding.inputLayout.setErrorEnabled(false);
                }
            }
        };
        holder.binding.inputField.addTextChangedListener(holder.watcher);
        // The text is set after the watcher is attached, so the bound email is validated at once
        // and a stored invalid value shows its error as soon as the row appears.
        holder.binding.inputField.setText(email);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public AdditionalEmailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractInputBinding binding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                      R.layout.item_additional_email,
                                      parent,
                                      false);

        // Loaded per created holder but stored on the adapter, so both strings are set before any
        // bound watcher reads them.
        requiredMessage = parent.getContext().getString(R.string.error_field_is_required);
        invalidEmailMessage = parent.getContext().getString(R.string.label_valid_email);

        return new AdditionalEmailViewHolder(binding);
    }

    public void setEmails(List<String> emails) {
        // Replaces the contents in place, and null leaves the list empty. No change notification
        // is sent here, so the rows update only when the adapter is notified elsewhere.
        this.emails.clear();

        if (emails != null) {
            this.emails.addAll(emails);
        }
    }

    /**
     * Provides additional email view holder implementation
     */
    static class AdditionalEmailViewHolder extends RecyclerView.ViewHolder {
        AbstractInputBinding binding;
        SimpleTextWatcher2 watcher;

        AdditionalEmailViewHolder(AbstractInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
