/*
 * An EditText that ties mention entries (AddDynamicBean objects) to character ranges in its text,
 * colours those ranges, and treats each one as a single unit while editing. insertBean builds the
 * displayed mention text, records its start offset in mentionBeans and inserts it. The TextWatcher
 * sends every change first through the local onTextChanged, which shifts or drops the recorded
 * offsets and reapplies the highlight spans, then through the emoji handler and then to the
 * registered listener. onSelectionChanged pushes the cursor out of a mention, and the key listener
 * deletes a whole mention on backspace. pendingInsert is shared state that lets onTextChanged tell
 * an insertBean insertion apart from typing.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.rockerhieu.emojicon.EmojiconHandler;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.AddDynamicBean;

import java.util.ArrayList;
import java.util.List;

public class ConversationEditText extends EditText {

    private static final int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#FF8C00");

    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFDEAD");

    /**
     * Passed on to EmojiconHandler.addEmojis on every text change.
     */
    private boolean useSystemDefault = false;

    /**
     * Colour of the span that onTextChanged lays over each recorded mention range.
     */
    private int highlightColor = ConversationEditText.DEFAULT_HIGHLIGHT_COLOR;

    private int textColor = ConversationEditText.DEFAULT_TEXT_COLOR;
    private int textSize;
    private int iconSize;
    private int alignment;
    /**
     * Set by insertBean just before it inserts text, and cleared at the end of onTextChanged.
     * While it is set, pasted-text colouring is skipped and later mentions shift by count - 1,
     * because insertBean has already moved them by one.
     */
    private boolean pendingInsert;
    int workLimit = 1000;
    /**
     * Kept ordered by position, since insertBean places each new bean before the first one at or
     * after the cursor. A position is the offset of the mention's first character, -1 marks a bean
     * with no place in the text, and getName() is the full displayed text, rule included, so it
     * gives the range length.
     */
    List<AddDynamicBean> mentionBeans = new ArrayList<AddDynamicBean>();


    public ConversationEditText(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by index in R.styleable.ConversationEditText: 0 highlight colour, 1 text
     * colour, 2 text size, 3 alignment (default 1), 6 system-default emoji flag. The icon size
     * stays at the view's current text size.
     */
    public ConversationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) getTextSize();
        iconSize = (int) getTextSize();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConversationEditText);
        textColor = a.getColor(1, ConversationEditText.DEFAULT_TEXT_COLOR);
        highlightColor = a.getColor(0, ConversationEditText.DEFAULT_HIGHLIGHT_COLOR);
        textSize = (int) a.getDimension(2, getTextSize());
        alignment = a.getInt(3, 1);
        useSystemDefault = a.getBoolean(6, false);
        a.recycle();
        // Registered after the attributes are read, because the watcher uses textSize, alignment
        // and the highlight colour.
        setupListeners();
    }

    /**
     * The watcher calls this on every change without a null check, so it must be set before the
     * first text change reaches the view.
     */
    OnTextChangeListener textChangeListener;

    public interface OnTextChangeListener {
        /**
         * fired when the text is changed
         */
        public void onTextChanged(CharSequence text, int start, int before, int count);
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }


    private void setupListeners() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calls the local String overload, not EditText's own callback, so offsets are
                // updated before emoji spans are applied over the start and length of the change.
                ConversationEditText.this.onTextChanged(s.toString(), start, before, count);
                applyEmoji(start, count);
                textChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On backspace key-down, when the cursor lies in (position, position + name length] of a
        // mention, everything from the mention start up to the cursor is deleted and the key is
        // consumed. Otherwise false lets the default one-character delete run. Example: "@Ann"
        // recorded at 3 covers 3..7, so with the cursor at 7 the range 3..7 is removed in one
        // keystroke.
        setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (mentionBeans == null || mentionBeans.size() == 0) {
                            return false;
                        }
                        int selectionStart = getSelectionStart();
                        for (int i = 0; i < mentionBeans.size(); i++) {
                            AddDynamicBean objects = mentionBeans.get(i);
                            int end = objects.getPosition() + objects.getName().length();
                            if (objects.getPosition() != -1) {
                                if (selectionStart > objects.getPosition() && selectionStart <= end) {
                                    // The delete fires onTextChanged at once, and its isDel check
                                    // drops the bean there because the deleted range covers the
                                    // whole mention.
                                    getText().delete(objects.getPosition(), selectionStart);
                                    mentionBeans.remove(objects);
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }


    /**
     * Only the first mention that overlaps the selection is handled. With a mention covering 5..9:
     * a caret tapped at 7 moves to 9, a selection 6..8 grows to 5..9, a selection 7..12 becomes
     * 9..12, and a selection 2..7 becomes 2..9.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (mentionBeans == null || mentionBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < mentionBeans.size(); i++) {
            String name = mentionBeans.get(i).getName();
            int start = mentionBeans.get(i).getPosition();
            int end = start + name.length();
            if (start != -1 && selStart > start && selEnd < end) {
                if (selStart == selEnd) {
                    setSelection(end);
                } else {
                    setSelection(start, end);
                }
                break;
            } else if (start != -1 && selStart > start && selStart <= end) {
                if (selStart == selEnd) {
                    setSelection(end);
                } else {
                    setSelection(end, selEnd);
                }
                break;
            } else if (start != -1 && selEnd > start && selEnd <= end) {
                if (selStart == selEnd) {
                    setSelection(end);
                } else {
                    setSelection(selStart, end);
                }
                break;
            }
        }
    }

    /**
     * Follows TextWatcher rules: `before` characters at `start` were replaced by `count` new ones.
     * A multi-character addition that is not from insertBean, such as a paste, gets the
     * R.color.black_313131 span. Emptied text clears every mention.
     */
    final void onTextChanged(String s, int start, int before, int count) {
        Editable getCt = getText();
        if (!pendingInsert && count > 1) {
            getCt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_313131)), start, start + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mentionBeans.size() != 0) {
            if (TextUtils.isEmpty(s)) {
                mentionBeans.clear();
                return;
            } else {
                for (int i = 0; i < mentionBeans.size(); ) {
                    AddDynamicBean mentionBean = mentionBeans.get(i);
                    String name = mentionBean.getName();
                    // A mention is dropped when the replaced range covers all of it. Example: with
                    // a mention at 3 of length 4, a change with start <= 3 and start + before >= 7
                    // removes it. The index is not advanced after a removal, so the next bean
                    // slides into slot i.
                    boolean isDel = start <= mentionBean.getPosition()
                            && start + before >= mentionBean.getPosition()
                            + mentionBean.getName().length();
                    if (isDel) {
                        mentionBeans.remove(i);
                        continue;
                    } else if (before > 0 && count > 0
                            && mentionBean.getPosition() > start) {
                        // A replacement shifts mentions that start after the change by the net
                        // length change. Example: 2 characters replaced by 5 moves a mention at 10
                        // to 13.
                        mentionBean.setPosition(mentionBean.getPosition() + count
                                - before);
                    } else {
                        if (count > 0) {
                            if (pendingInsert && mentionBean.getPosition() > start) {
                                // Completes the shift of a pending insertion. Example: insertBean
                                // has already moved a mention at 10 to 11, and inserting "@Bob "
                                // (count 5) adds 4 more, giving 15. The new bean, sitting exactly
                                // at start, is left in place.
                                mentionBean.setPosition(mentionBean.getPosition() + count - 1);
                            }
                            if (!pendingInsert && mentionBean.getPosition() >= start) {
                                mentionBean.setPosition(mentionBean.getPosition() + count);
                            }
                        }
                        if (before > 0 && mentionBean.getPosition() >= start) {
                            mentionBean.setPosition(mentionBean.getPosition()
                                    - before);
                        }
                    }
                    // Highlights are laid again at each bean's updated offset after every change.
                    int start0 = mentionBean.getPosition();
                    if (start0 != -1)
                        getCt.setSpan(new ForegroundColorSpan(highlightColor),
                                start0, start0 + name.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i++;
                }
            }
            pendingInsert = false;
        }
    }

    /**
     * Does nothing for a null bean or an empty name or rule. The displayed text is rule + name
     * when the id is 0, and rule + name + rule otherwise. isRule means the rule character was
     * already typed before the cursor, so the mention starts one character earlier and the first
     * character of the built text is not inserted again. Example: rule "@", name "Ann", id 5,
     * cursor 4, isRule: "Ann@ " goes in at 4, and the mention covers 3..8.
     */
    public void insertBean(AddDynamicBean objects, boolean isRule) {
        if (objects == null) {
            return;
        }
        String rule = objects.getRule();
        String name = objects.getName();
        String smiley = null;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(rule)) {
            return;
        }

        if (objects.getId() == 0) {
            smiley = rule + name;
        } else {
            smiley = rule + name + rule;
        }
        // The bean's name now holds the full displayed text, which the range checks use as the
        // mention length.
        objects.setName(smiley);
        int start = getSelectionStart();
        if (isRule) {
            objects.setPosition(start - 1);
        } else {
            objects.setPosition(start);
        }

        int size = mentionBeans.size();
        // Later beans get +1 here and count - 1 in onTextChanged, for a total shift equal to the
        // inserted length. The loop appends the bean once it reaches the last entry without
        // finding a later mention.
        for (int i = 0; i < size; i++) {
            if (mentionBeans.get(i).getPosition() >= start) {
                mentionBeans.add(i, objects);
                for (int j = i + 1; j < mentionBeans.size(); j++) {
                    AddDynamicBean object = mentionBeans.get(j);
                    object.setPosition(object.getPosition() + 1);
                }
                break;
            } else if (i == mentionBeans.size() - 1) {
                mentionBeans.add(objects);
                break;
            }
        }
        // An empty list skips the loop, so the first bean is added here.
        if (mentionBeans.size() == 0) {
            mentionBeans.add(objects);
        }
        pendingInsert = true;
        Editable eb = getText();
        // With no cursor (start < 0) the bean stays recorded but no text is inserted. The trailing
        // space is not counted in the mention's range.
        if (start >= 0) {
            if (isRule) {
                eb.insert(start, smiley.substring(1, smiley.length()) + " ");
            } else {
                eb.insert(start, smiley + " ");
            }
            setSelection(getSelectionStart());
        }
    }

    /**
     * Removes every occurrence of the rule from each bean's name in place, so the beans held in
     * mentionBeans change too. After this call, the name lengths used for range tracking no longer
     * include the rule.
     */
    public List<AddDynamicBean> getObjects() {
        List<AddDynamicBean> beans = new ArrayList<>();
        if (mentionBeans != null && mentionBeans.size() > 0) {
            for (int i = 0; i < mentionBeans.size(); i++) {
                AddDynamicBean bean = mentionBeans.get(i);
                String name = bean.getName().replace(bean.getRule(), "");
                bean.setName(name);
                beans.add(bean);
            }
        }
        return beans;
    }


    public void setWork_limit(int work_limit) {
        this.workLimit = work_limit;
    }

    /**
     * Returns the live list, so changes made by the caller alter what the view tracks.
     */
    public List<AddDynamicBean> getList() {
        return mentionBeans;
    }

    void applyEmoji(int start, int end) {
        EmojiconHandler.addEmojis(getContext(), getText(), textSize, alignment, iconSize, start, end, useSystemDefault);
    }

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;


    public void setUseSystemDefault(boolean useSystemDefault) {
        this.useSystemDefault = useSystemDefault;
    }
}
