/*
 * Shows Material-style dialogs from an activity: a plain message, a single-choice list and a
 * multi-choice list. The multi-choice list can treat index 0 as an "All" entry and keep it
 * exclusive with the other items. It does this by remembering the last accepted selection across
 * toggles and rewriting the dialog's checked indices. On OK the selection goes to the caller, with
 * "All" turned into an empty array. Both list dialogs are skipped while the activity is finishing,
 * and their callbacks may be null.
 */
package nl.eldevio.tom.utils;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.jip.benzineapp.R;

public class DialogUtils {

    public interface ListCallback {
        /**
         * When the first item is "All", an empty array means "All" was chosen.
         */
        void onListItemsSelected(Integer[] items);
    }

    public interface SingleChoiceCallback {
        void onListItemsSelected(int item);
    }


    /**
     * No button callback is set, and unlike the list dialogs this does not check whether the
     * activity is finishing.
     */
    public static void showSimpleDialog(Activity context, String title, String description, String buttonText) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(description)
                .positiveText(buttonText);
        builder.show();
    }

    public static void showSingleChoiceListDialog(Activity activity, String title,
                                                final List<String> items,
                                                final int selectedItem,
                                                final SingleChoiceCallback callback){
        // While the activity is finishing nothing is shown and the callback never runs.
        if(!activity.isFinishing()) {
            MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(activity)
                    .title(title)
                    .items(items)
                    .positiveText(R.string.ok)
                    .itemsCallbackSingleChoice(selectedItem, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view,
                                                   int which, CharSequence text) {
                            // which is the zero-based index of the chosen row.
                            if(callback != null) callback.onListItemsSelected(which);
                            return true;
                        }
                    });

            materialDialogBuilder.show();
        }
    }

    public static void showListDialog(Activity activity, String title,
                                      final List<String> items,
                                      Integer[] selectedItems,
                                      final boolean isFirstItemAll,
                                      final String popupTitle,
                                      final String popupDescription,
                                      final String popupButtonText,
                                      final ListCallback callback) {
        // A mutable copy of the starting selection, updated on every toggle, so that comparing it
        // with the new selection shows which item the user just changed.
        final List<Integer> previousSelected = new ArrayList<>(Arrays.asList(selectedItems));

        if(!activity.isFinishing()) {
            MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(activity)
                    .title(title)
                    .items(items)
                    .positiveText(R.string.ok)
                    .itemsCallbackMultiChoice(selectedItems, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            List<Integer> currentSelection = new ArrayList<>();
                            if(which.length > 0) currentSelection.addAll(Arrays.asList(which));

                            // True only when "All" was just checked: index 0 is in the new
                            // selection but was not in the previous one.
                            boolean allSelected = isFirstItemAll && !previousSelected.contains(0) && currentSelection.contains(0);
                            // Collapses the selection to "All" alone when "All" was just checked
                            // or the last item was unchecked. For example, previous {2,3} plus a
                            // check on 0 gives which {0,2,3}, which is reset to {0}, and previous
                            // {2} with 2 unchecked gives which {}, also reset to {0}. So with the
                            // "All" option the list is never left empty.
                            if ((allSelected) || (isFirstItemAll && currentSelection.isEmpty())) {
                                // Select all (single item)
                                Integer[] all = {0};
                                dialog.setSelectedIndices(all);
                                previousSelected.clear();
                                previousSelected.addAll(Arrays.asList(all));
                            } else if(isFirstItemAll && previousSelected.contains(0) && currentSelection.contains(0) && currentSelection.size() > 1) {
                                // Unselect all (single item)
                                Integer[] nothing = new Integer[which.length - 1];
                                // Another item was checked while "All" was on, so every entry
                                // after the first is kept. Index 0 must therefore sit at the front
                                // of which: {0,4} becomes {4}.
                                for(int i = 1; i < which.length; i++) nothing[i-1] = which[i];
                                dialog.setSelectedIndices(nothing);
                                previousSelected.clear();
                                previousSelected.addAll(Arrays.asList(nothing));

                                // The explanatory popup appears only when both a title and a
                                // description are given.
                                if (popupTitle != null && popupDescription != null) {
                                    showSimpleDialog(activity, popupTitle, popupDescription, popupButtonText);
                                }
                            } else {
                                // Any other combination
                                previousSelected.clear();
                                // Any other change, including every change when isFirstItemAll is
                                // false, simply becomes the new baseline.
                                previousSelected.addAll(currentSelection);
                            }
                            // Returning true accepts the toggle.
                            return true;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The dialog's checked indices are passed on unchanged when the first
                            // item is not "All".
                            Integer[] clickedItems = dialog.getSelectedIndices();

                            // Only "All" is selected, so the caller gets an empty array instead of
                            // {0}.
                            if (isFirstItemAll && previousSelected.contains(0) && previousSelected.size() == 1) {
                                // Deselect "All" and empty selection
                                clickedItems = new Integer[]{};
                            } else if(isFirstItemAll && previousSelected.contains(0)) {
                                // Only select items other than "All"
                                Integer[] currentSelected = dialog.getSelectedIndices();
                                // The branch is reached when the remembered selection holds 0
                                // beside other indices. Toggling never produces that; only a
                                // starting selection such as {0,2} confirmed unchanged does.
                                // Dropping the first entry then returns {2}.
                                clickedItems = new Integer[currentSelected.length - 1];
                                for(int i = 1; i < currentSelected.length; i++)
                                    clickedItems[i-1] = currentSelected[i];
                            }

                            if(callback != null) callback.onListItemsSelected(clickedItems);
                        }
                    });

            // Without this, previousSelected would miss intermediate toggles and the "All" rules
            // above would compare against a stale selection.
            materialDialogBuilder.alwaysCallMultiChoiceCallback(); // the callback will always be called
            materialDialogBuilder.show();
        }
    }
}
