/*
 * Makes the delete key remove mentions in a ConversationEditText as whole names. With a bare
 * cursor inside or just after a recorded mention, the first delete selects that name and the key
 * is consumed. With a selection, mentions that start inside it are dropped from mentionBeans and
 * the key is passed on, so the text is deleted as usual.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.KeyEvent;
import android.view.View;

class MentionKeyListener implements View.OnKeyListener{
    final ConversationEditText editText;
    MentionKeyListener(ConversationEditText text){
        this.editText = text;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            int startSelection = editText.getSelectionStart();      // 当前游标开始
            int endSelection = editText.getSelectionEnd();      // 当前游标结束
            // With no selection, a cursor inside or just after a mention selects the whole name
            // and consumes the key, so the next delete removes it all. Example: a name of length 4
            // at position 5 matches cursor 6 to 9.
            if(startSelection == endSelection){//不是选中文字状态
                editText.clearFocus();
                editText.requestFocus();
                editText.getText();
                // 光标在@名字内时，先选中整个名字
                for(int i = 0; i< editText.mentionBeans.size();i++){
                    String name =  editText.mentionBeans.get(i).getName();
                    int position =  editText.mentionBeans.get(i).getPosition();

                    // Mentions with position -1 never match.
                    if(position!= -1){
                        if(startSelection!=0){
                            if(startSelection > position &&  startSelection<= position+name.length()){
                                editText.setSelection(position,position+name.length());
                                return true;
                            }
                        }
                    }
                }
                return false;
            }else{
                String selection = editText.getText().toString().substring(startSelection,endSelection);
                for(int i = 0; i< editText.mentionBeans.size();i++){
                    int position =  editText.mentionBeans.get(i).getPosition();
                    // Only a mention's start position is checked, so one that starts before the
                    // selection is kept even if its end is covered. For example, a selection from
                    // 3 to 8 drops a mention at 5 but keeps one at 2.
                    if(position>= startSelection && position< endSelection){
                        editText.mentionBeans.remove( editText.mentionBeans.get(i));
                        // i-- makes up for the shift left after remove, so the next mention is not
                        // skipped.
                        i--;
                    }
                }
            }
        }
        // Returning false lets the edit text handle the key itself, so selected text is still
        // deleted and other keys pass through.
        return false;
    }
}
