/*
 * Rich-text editor for an article's title or body, chosen by the "type" extra, with any earlier
 * HTML passed in the "content" extra. Four checkboxes act as tabs; each opens its RadioGroup panel
 * of style, size, alignment or color options. mTabMap lets onCheckedChanged keep at most one panel
 * open. A radio choice is applied at once to the RichEditor. The save button returns the editor's
 * HTML under "content" with RESULT_OK and closes the screen. The hint shows whenever the editor
 * text is empty.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 编辑稿件（标题，正文）
 */

public class EditAdvertorialActivity extends NetActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, RichEditor.OnTextChangeListener {

    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.richEdditor)
    RichEditor richEdditor;
    @BindView(R.id.checkBoxStyle)
    CheckBox checkBoxStyle;
    @BindView(R.id.checkBoxSize)
    CheckBox checkBoxSize;
    @BindView(R.id.checkBoxAligning)
    CheckBox checkBoxAligning;
    @BindView(R.id.checkBoxColor)
    CheckBox checkBoxColor;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tab_style)
    RadioGroup tabStyle;
    @BindView(R.id.tab_size)
    RadioGroup tabSize;
    @BindView(R.id.tab_aligning)
    RadioGroup tabAligning;
    @BindView(R.id.tab_color)
    RadioGroup tabColor;

    /**
     * Pairs each tab checkbox with its options panel. All four boxes are put here, so the lookup
     * on uncheck always finds a panel.
     */
    Map<CompoundButton, RadioGroup> mTabMap = new HashMap<>();
    /**
     * 当前是编辑标题（1）还是正文（2）
     */
    private int mType;
    private final int ADD_TITLE = 1;
    private final int ADD_CONTENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_advertorial);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        titleTvFun.setText("保存");
        String content = getIntent().getStringExtra("content");
        // The hint is hidden only for non-empty initial content; from here on onTextChange keeps
        // it in step with the text.
        if (!TextUtils.isEmpty(content)) {
            richEdditor.setHtml(content);
            tvHint.setVisibility(View.GONE);
        }
        richEdditor.setOnTextChangeListener(this);
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case ADD_TITLE:
                // Editing a title starts with bold switched on.
                richEdditor.setBold();
                addTitleName("标题");
                break;
            case ADD_CONTENT:
                addTitleName("正文");
                break;
        }
        richEdditor.setPadding(10, 10, 10, 60);
        checkBoxStyle.setOnCheckedChangeListener(this);
        checkBoxAligning.setOnCheckedChangeListener(this);
        checkBoxColor.setOnCheckedChangeListener(this);
        checkBoxSize.setOnCheckedChangeListener(this);
        tabStyle.setOnCheckedChangeListener(this);
        tabAligning.setOnCheckedChangeListener(this);
        tabColor.setOnCheckedChangeListener(this);
        tabSize.setOnCheckedChangeListener(this);
        mTabMap.put(checkBoxStyle, tabStyle);
        mTabMap.put(checkBoxAligning, tabAligning);
        mTabMap.put(checkBoxColor, tabColor);
        mTabMap.put(checkBoxSize, tabSize);
    }

    @OnClick({R.id.title_tv_fun, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_fun:
                Intent intent = new Intent();
                // Returns the full HTML, formatting included, to the calling screen under the same
                // "content" key it was opened with.
                intent.putExtra("content", richEdditor.getHtml());
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.tv_select_all:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Opening one tab closes the others. For example, with Style open, tapping Color runs the
        // loop: it shows tabColor and calls checkBoxStyle.setChecked(false). That re-enters this
        // method with isChecked false, which hides tabStyle.
        if (isChecked) {
            Set<Map.Entry<CompoundButton, RadioGroup>> entries = mTabMap.entrySet();
            Iterator<Map.Entry<CompoundButton, RadioGroup>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<CompoundButton, RadioGroup> next = iterator.next();
                CompoundButton key = next.getKey();
                if (key == buttonView) {

                    next.getValue().setVisibility(View.VISIBLE);
                    // Clearing the selection lets an option chosen earlier be tapped again and
                    // reapplied, since a RadioGroup reports only changes. The resulting callback
                    // with -1 matches no case below.
                    next.getValue().clearCheck();
                } else {
                    // CompoundButton calls the listener only on a real state change, so boxes that
                    // are already unchecked trigger nothing here.
                    key.setChecked(false);
                }
            }
        } else {
            mTabMap.get(buttonView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One handler serves all four groups, since the radio ids tell the options apart. Any id
        // not listed, such as the -1 from clearCheck, does nothing.
        switch (checkedId) {
            case R.id.rb_tab_color1:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_222222));
                break;
            case R.id.rb_tab_color2:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_9a9a9a));
                break;
            case R.id.rb_tab_color3:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_3e7eff));
                break;
            case R.id.rb_tab_color4:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_fb4a40));
                break;
            case R.id.rb_tab_color5:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_fda305));
                break;
            case R.id.rb_tab_color6:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_20ac89));
                break;
            case R.id.rb_tab_color7:
                richEdditor.setTextColor(ContextCompat.getColor(this, R.color.editAdvertorial_8b47ff));
                break;
            case R.id.rb_tab_aligning1:
                richEdditor.setAlignLeft();

                break;
            case R.id.rb_tab_aligning2:
                richEdditor.setAlignCenter();

                break;
            case R.id.rb_tab_aligning3:
                richEdditor.setAlignRight();

                break;
            case R.id.rb_tab_style1:
                richEdditor.setBold();

                break;
            case R.id.rb_tab_style2:
                richEdditor.setItalic();

                break;
            case R.id.rb_tab_style3:
                richEdditor.setUnderline();

                break;
            case R.id.rb_tab_size1:
                // Sizes 2, 3 and 4 are levels on the editor's 1-to-7 HTML font-size scale, giving
                // small, medium and large.
                richEdditor.setFontSize(2);

                break;
            case R.id.rb_tab_size2:
                richEdditor.setFontSize(3);

                break;
            case R.id.rb_tab_size3:

                richEdditor.setFontSize(4);
                break;
        }
    }

    @Override
    public void onTextChange(String text) {
        // Drives the hint from the editor text: shown when it is empty, hidden otherwise.
        if (TextUtils.isEmpty(text)) {
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);

        }
    }
}
