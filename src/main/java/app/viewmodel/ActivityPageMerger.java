/*
 * Merges one page of the activity feed into ActivityViewModel.items. That is a flat list in which
 * each date header, an ActivityDate with item type 1000, is followed by its ActivityEvent rows. It
 * records the page's first date as latestDate, stores the pagination token, then looks back
 * through items for the newest header. If that header's date matches the page's first date, the
 * first day's events join the existing group; otherwise every day of the page gets its own header.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.ActivityDateItemResponse;
import com.obvefen.chickensaladchick.model.api.response.ActivityEventsResponse;
import com.obvefen.chickensaladchick.model.api.response.ActivityResponse;
import com.obvefen.chickensaladchick.model.others.ActivityDate;
import com.obvefen.chickensaladchick.model.others.ActivityEvent;

import app.ui.form.ListItem;
import io.reactivex.functions.Consumer;

public final class ActivityPageMerger implements Consumer {
  public final ActivityViewModel viewModel;

  public ActivityPageMerger(ActivityViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    APIResponse response = (ActivityResponse) value;
    // A null response, null data or an empty activities list leaves items, latestDate and
    // pagination untouched.
    if (response != null && response.getData() != null
        && ((ActivityResponse.Data) response.getData()).getActivities() != null
        && ((ActivityResponse.Data) response.getData()).getActivities().size() != 0) {
      viewModel.latestDate = ((ActivityDateItemResponse) ((ActivityResponse.Data) response.getData()).getActivities().get(0))
          .getDate();
      viewModel.pagination = ((ActivityResponse.Data) response.getData()).getPagination();
      // Find the date header of the last group already in the list
      String lastDate = null;
      int size = viewModel.items.size();
      // index starts at 1 because, on the continuation path, day 0 has already been folded into
      // the existing group.
      int index = 1;
      if (size > 0) {
        // Scanning from the end finds the newest header; for example, items [date A, event, date
        // B, event, event] give lastDate B.
        for (int i = viewModel.items.size() - 1; i >= 0; i--) {
          ListItem item = viewModel.items.get(i);
          if (item.getItemType() == 1000) {
            lastDate = ((ActivityDate) item).getDate();
            break;
          }
        }
      }
      // Dates compare ignoring case. Example: the list ends under date D and the page starts with
      // D, so D's new events follow the last row directly, and days 1 to n of the page follow with
      // fresh headers.
      if (lastDate != null && lastDate.equalsIgnoreCase(viewModel.latestDate) && viewModel.items.size() != 0) {
        // The first date of the new page continues the last group: append its events without a new header
        if (lastDate.equalsIgnoreCase(viewModel.latestDate)) {
          if (((ActivityDateItemResponse) ((ActivityResponse.Data) response.getData()).getActivities().get(0))
              .getActivityEventsResponses() != null) {
            for (ActivityEventsResponse event : ((ActivityDateItemResponse) ((ActivityResponse.Data) response.getData())
                .getActivities().get(0)).getActivityEventsResponses()) {
              viewModel.items.add(new ActivityEvent(event.getType(), event.getTitle(),
                  event.getSubtitle(), event.getModification(), event.getCreated_at()));
            }
          }
          for (; index < ((ActivityResponse.Data) response.getData()).getActivities().size(); index++) {
            ActivityDateItemResponse dateItem = (ActivityDateItemResponse) ((ActivityResponse.Data) response.getData())
                .getActivities().get(index);
            viewModel.items.add(new ActivityDate(dateItem.getDate()));
            if (dateItem.getActivityEventsResponses() != null) {
              for (ActivityEventsResponse event : dateItem.getActivityEventsResponses()) {
                viewModel.items.add(new ActivityEvent(event.getType(), event.getTitle(),
                    event.getSubtitle(), event.getModification(), event.getCreated_at()));
              }
            }
          }
        }
      } else {
        // A first page, or a page that starts on a new day: every day gets a header, and a day
        // whose events are null keeps only its header.
        for (ActivityDateItemResponse dateItem : ((ActivityResponse.Data) response.getData()).getActivities()) {
          viewModel.items.add(new ActivityDate(dateItem.getDate()));
          if (dateItem.getActivityEventsResponses() == null) {
            continue;
          }
          for (ActivityEventsResponse event : dateItem.getActivityEventsResponses()) {
            viewModel.items.add(new ActivityEvent(event.getType(), event.getTitle(), event.getSubtitle(),
                event.getModification(), event.getCreated_at()));
          }
        }
      }
    }
  }
}
