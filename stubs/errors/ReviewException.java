// Stand-in for the store library's review exception: carries the failure's Status.
package errors;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {

    public final Status status;

    public ReviewException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }
}
