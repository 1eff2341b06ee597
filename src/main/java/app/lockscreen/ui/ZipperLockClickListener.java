/*
 * Forwards keypad taps on the lock service to handleKeyPress, one listener per key, with the sent
 * value fixed by the action index. Action 0 sends 1, action 1 sends -1, actions 2 to 9 send their
 * own number, and any other action sends 0; every action first increments the service's pinIndex.
 */
package app.lockscreen.ui;

import android.view.View;

import com.midelio.diamond.ziper.lockscreen.Midelio_ZipperLockService;

public final class ZipperLockClickListener implements View.OnClickListener {

    public final Midelio_ZipperLockService service;
    public final int action;

    public ZipperLockClickListener(Midelio_ZipperLockService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public void onClick(final View unused) {
        switch (action) {
            case 0:
                // Every branch increments pinIndex before handleKeyPress, so the handler sees
                // a count that already includes this press: the first digit lands in box 1 and
                // the fourth triggers the comparison.
                service.pinIndex++;
                service.handleKeyPress(1);
                break;
            case 1:
                service.pinIndex++;
                // Unlike the other actions, action 1 sends -1 rather than a digit, and
                // handleKeyPress decides what that means.
                service.handleKeyPress(-1);
                break;
            case 2:
                service.pinIndex++;
                service.handleKeyPress(2);
                break;
            case 3:
                service.pinIndex++;
                service.handleKeyPress(3);
                break;
            case 4:
                service.pinIndex++;
                service.handleKeyPress(4);
                break;
            case 5:
                service.pinIndex++;
                service.handleKeyPress(5);
                break;
            case 6:
                service.pinIndex++;
                service.handleKeyPress(6);
                break;
            case 7:
                service.pinIndex++;
                service.handleKeyPress(7);
                break;
            case 8:
                service.pinIndex++;
                service.handleKeyPress(8);
                break;
            case 9:
                service.pinIndex++;
                service.handleKeyPress(9);
                break;
            // Reached for the zero key and for any action outside 0 to 9, so each of those sends
            // 0.
            default:
                service.pinIndex++;
                service.handleKeyPress(0);
                break;
        }
    }
}
