/*
 * Request body for updating an order discussion. Both flags are primitives, so a flag that is
 * never set is sent as false, not left out.
 */
package com.wellavel.deliveroo.data.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestPatchOrderDiscussion {
    @Expose
    @SerializedName("unread")
    private boolean unread;

    @Expose
    @SerializedName("resolved")
    private boolean resolved;

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }
}
