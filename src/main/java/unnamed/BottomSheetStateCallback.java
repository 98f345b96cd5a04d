/*
 * Accessibility action that moves a bottom sheet to a fixed state: the target state is captured at
 * construction and applied each time the command runs.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateCallback implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;
    public BottomSheetStateCallback(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    public boolean perform(View view, AccessibilityViewCommand.CommandArguments actionInfo) {
        this.behavior.setState(this.targetState);
        // Reports the action as handled whatever state the behavior ends up in.
        return true;
    }
}
