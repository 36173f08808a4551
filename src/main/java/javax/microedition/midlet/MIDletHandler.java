/*
 * Android Handler that logs each message code; REFRESH (0) puts the view held in MIDlet.canvas
 * back as the activity's content view, and other codes are ignored.
 */
package javax.microedition.midlet;

import android.util.Log;

public class MIDletHandler extends android.os.Handler
{
	public static final int REFRESH = 0;

	@Override
	public void handleMessage(android.os.Message msg)
	{
		super.handleMessage(msg);
		Log.i("TAG", "Main handler message code: " + msg.what);

		switch (msg.what)
		{
			case REFRESH:
			{
				MIDlet.instance.setContentView(MIDlet.canvas);
			}
			break;
			default:
			{
				break;
			}
		}
	}
}
