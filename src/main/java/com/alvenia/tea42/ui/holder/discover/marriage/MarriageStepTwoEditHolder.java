/*
 * Binds one editable text row of the marriage step-two form. update fills the field from a
 * MarriageStepTwoEditVo, and a TextWatcher copies each edit back into that same vo and reports it
 * to the adapter. The vo and adapter fields are the state these share, so setAdapter must have run
 * and update must have bound a vo before any edit is reported.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoEditVo;
import com.alvenia.tea42.util.EmptyUtil;

public class MarriageStepTwoEditHolder extends RecyclerView.ViewHolder
        implements RVItemInterface {
    /**
     * Receives the vo and row position on every text change; while it is null the watcher reports
     * nothing.
     */
    private BaseRvFooterAdapter mAdapter;

    private MarriageStepTwoEditVo mStepTwoEditVo;

    private EditText mContentET;

    public static MarriageStepTwoEditHolder create(ViewGroup parent) {
        return new MarriageStepTwoEditHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_marriage_step_two_edit_holder, parent, false));
    }

    public MarriageStepTwoEditHolder(View itemView) {
        super(itemView);
        mContentET = (EditText) itemView.findViewById(R.id.et_content);


        mContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mStepTwoEditVo != null && mAdapter != null) {
                    // Stores the trimmed text, so typing "  ab " saves "ab" while the field itself
                    // still shows the spaces.
                    mStepTwoEditVo.content = mContentET.getText().toString().trim();
                    mAdapter.event(mStepTwoEditVo, getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void update(Object obj, int position) {
        // Clearing the vo first keeps the setText("") below from firing the watcher into the
        // previous row's vo and wiping its saved content.
        mStepTwoEditVo = null;
        mContentET.setText("");
        mStepTwoEditVo = (MarriageStepTwoEditVo) obj;
        mContentET.setHint(mStepTwoEditVo.tip);
        // This setText fires the watcher with the new vo already bound, so the content is written
        // back trimmed and one event reaches the adapter.
        if (!EmptyUtil.isEmpty(mStepTwoEditVo.content)) {
            mContentET.setText(mStepTwoEditVo.content);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRvFooterAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
