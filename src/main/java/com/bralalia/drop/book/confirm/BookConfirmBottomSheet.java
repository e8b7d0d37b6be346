package com.bralalia.drop.book.confirm;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralalia.drop.R;

/**
 * Bottom sheet dialog that the booking form shows to confirm a booking.
 */
public class BookConfirmBottomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_book_confirm, container, false);
    }
}
