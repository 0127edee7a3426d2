/*
 * Shows the fixed list of order issues from OrderIssues.getOrderIssues() as tappable rows and
 * tracks at most one selected row in selectedPosition. A tap goes from the row's click listener to
 * onIssueClicked, which toggles the selection, asks RecyclerView to rebind the affected rows and
 * reports the change to the IssueSelectionListener. bind reads selectedPosition to pick the
 * toggled or plain look for each row. setSelectionDisabled makes taps do nothing, and
 * selectIssueById sets the selection from an issue type.
 */
package com.wellavel.deliveroo.features.main.orders.completeorder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.TitleTextBinding;
import com.wellavel.deliveroo.data.model.OrderIssue;
import com.wellavel.deliveroo.util.OrderIssues;

import java.util.List;

public class IssueListAdapter extends RecyclerView.Adapter<IssueListAdapter.IssueViewHolder> {

    private IssueSelectionListener listener;
    /**
     * Loaded once when the adapter is built; getItemCount and every lookup by position read this
     * list.
     */
    private List<OrderIssue> issues = OrderIssues.getOrderIssues();

    /**
     * -1 means no row is selected; any other value is an index into issues.
     */
    private int selectedPosition = - 1;
    private boolean selectionDisabled;

    public IssueListAdapter(IssueSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping the selected row again clears the selection; tapping another row moves it. Example:
     * with row 2 selected, a tap on 2 sets -1, rebinds row 2 and calls onSelectionCleared, while a
     * tap on 4 sets 4, rebinds rows 2 and 4 and calls onIssueSelected with issue 4.
     */
    public void onIssueClicked(int position) {

        if (selectionDisabled){
            return;
        }
        int oldIndex = selectedPosition;
        OrderIssue issue = issues.get(position);

        if (oldIndex == position) {
            selectedPosition = - 1;
            notifyItemChanged(oldIndex);
            if (listener != null) {
                listener.onSelectionCleared();
            }
        } else {
            selectedPosition = position;
            // The old row is rebound as well so it drops the toggled look.
            notifyItemChanged(oldIndex);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onIssueSelected(issue);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_issue, parent, false);
        return new IssueViewHolder(binding);
    }

    public void setSelectionDisabled(boolean selectionDisabled) {
        this.selectionDisabled = selectionDisabled;
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    /**
     * Matches on OrderIssue.getType and keeps the first match; a negative or unknown type leaves
     * no selection. It only changes the index and calls no notify method, so rows show the new
     * state when they are next bound.
     */
    public void selectIssueById(int issueType) {
        if (issueType < 0) {
            selectedPosition = -1;
            return;
        }
        for (int i = 0; i < issues.size(); i++) {
            int issueId = issues.get(i).getType();
            if (issueId == issueType) {
                selectedPosition = i;
                return;
            }
        }
        selectedPosition = -1;
    }

    public class IssueViewHolder extends RecyclerView.ViewHolder {

        private TitleTextBinding binding;

        public IssueViewHolder(@NonNull TitleTextBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            itemBinding.getRoot().setOnClickListener(this::onItemClicked);
            // Alpha is read from selectionDisabled only when the holder is created, so a later
            // setSelectionDisabled call does not change holders already built.
            itemBinding.titleText.setAlpha(selectionDisabled ? 0.5f : 1.0f);
        }

        private void onItemClicked(View v) {
            onIssueClicked(getAdapterPosition());
        }

        public void bind() {
            // The row index comes from getAdapterPosition, not from the position passed to
            // onBindViewHolder.
            int adapterIndex = getAdapterPosition();
            OrderIssue issue = issues.get(adapterIndex);

            binding.titleText.setText(issue.getTitle());
            Context context = binding.getRoot().getContext();

            // Both branches set background and text color, because a recycled view keeps whatever
            // the previous row left on it.
            if (selectedPosition == adapterIndex) {
                binding.titleText.setBackgroundResource(R.drawable.tab_indicator_issue_toggled);
                binding.titleText.setTextColor(Color.BLACK);

            } else {
                binding.titleText.setBackgroundResource(R.drawable.tab_indicator_issue);
                binding.titleText.setTextColor(context.getResources().getColor(R.color.issue));
            }
        }
    }

    public interface IssueSelectionListener {

        void onIssueSelected(OrderIssue item);

        void onSelectionCleared();
    }
}
