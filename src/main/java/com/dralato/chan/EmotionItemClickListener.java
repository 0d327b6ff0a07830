/*
 * Sends a tapped chat grid item: closes the chat input, then sends the quick text at that position
 * in quick-text mode, or otherwise the emotion's item name unless an animation is running.
 */
package com.dralato.chan;

import android.view.View;
import android.widget.AdapterView;

import com.dralato.chan.cusviews.EmotionChatView;

class EmotionItemClickListener implements AdapterView.OnItemClickListener {
	EmotionItemClickListener(PlayBoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.hideChatInput();
		if (EmotionChatView.quickTextMode){
			activity.gameClient.sendLimitedText(EmotionChatView.quickTexts[position]);
		}else if (!activity.isAnimating) {
			activity.gameClient.sendLimitedText(EmotionChatView.emotions[position].getItemName());
		}
	}
	final PlayBoardActivity activity;
}
