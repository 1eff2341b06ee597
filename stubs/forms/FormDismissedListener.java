// Stand-in for the consent SDK's form-dismissed listener: no consent form is ever shown here.
package forms;

public final class FormDismissedListener {
}
