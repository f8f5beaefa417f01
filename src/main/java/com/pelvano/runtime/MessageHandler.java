package com.pelvano.runtime;

import android.os.Handler;
import android.os.Message;

/**
 * Adds nothing to Handler; messages fall through to the default handling.
 */
final class MessageHandler extends Handler{
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
