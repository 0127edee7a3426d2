/*
 * Declares dialing-code access: reading the bundled JSON, replacing the stored list, and observing
 * either one code by dial or the selected code.
 */
package com.wellavel.deliveroo.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.data.model.DialingCode;

import java.util.List;

public interface DialingCodeRepository {
    String readDialingCodesJson(Context context);
    LiveData<DialingCode> getDialingCode(String dial);
    LiveData<List<DialingCode>> observeDialingCodes();
    void saveDialingCodes(List<DialingCode> dialingCodes);
    LiveData<DialingCode> observeSelectedDialingCode();
}
