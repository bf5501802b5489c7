/*
 * Bottom-sheet picker that lists Labeled entries by title and hands the tapped one to a
 * CountrySelectListener. The constructor only stores the listener, the full list, the title and
 * the hint; the views, the shown copy and the adapter are built in onViewCreated. Each edit of the
 * search field runs the adapter's Filter. That filter builds a new list of entries whose title
 * contains the text, ignoring case, then swaps it into filteredCountries and redraws. A tapped row
 * reports the entry at its position in filteredCountries and dismisses the dialog.
 */
package app.login.listener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputEditText;

import app.common.ui.BaseBottomSheetDialog;
import app.shared.contracts.Labeled;

import java.util.ArrayList;

public class CountryPickerDialog extends BaseBottomSheetDialog implements AdapterView.OnItemClickListener {
    /**
     * Full source list; every filter pass copies from it, and this class never modifies it.
     */
    public ArrayList<Labeled> allCountries;
    public CountryListAdapter adapter;
    /**
     * The list the adapter shows and that row positions index into; it is null until
     * onViewCreated, and getItemCount reports that as zero rows.
     */
    public ArrayList<Labeled> filteredCountries;
    public CountrySelectListener listener;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextInputEditText searchView;
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without an adapter there is no filter to run, so the edit is ignored.
            if (adapter == null) return;
            // Filter runs performFiltering off the UI thread and then publishResults on it.
            adapter.filter.filter(s.toString());
        }
    };
    public String searchHint;
    public String title;

    public CountryPickerDialog(CountrySelectListener listener, ArrayList<Labeled> countries, String title, String searchHint) {
        this.listener = listener;
        this.allCountries = countries;
        this.title = title;
        this.searchHint = searchHint;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.country_state_dialog;
    }

    @Override
    public int getTheme() {
        return R.style.App_BottomSheetDialog_List;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only dismisses; no entry reaches the listener from this callback.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        titleView = view.findViewById(R.id.title);
        searchView = view.findViewById(R.id.search_view);
        searchView.setHint(searchHint);
        titleView.setText(title);
        recyclerView.setHasFixedSize(true);
        // vertical list, not reversed
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts as a copy of every entry, so the whole list shows before any text is typed.
        filteredCountries = new ArrayList<Labeled>(allCountries);
        adapter = new CountryListAdapter();
        recyclerView.setAdapter(adapter);
        View cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        // Registered after the adapter exists, so every later edit has a filter to run.
        searchView.addTextChangedListener(searchWatcher);
    }

    public interface CountrySelectListener {
        void onCountrySelected(Labeled value);
    }

    public class CountryListAdapter extends RecyclerView.Adapter implements Filterable {

        public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView titleView;

            public CountryViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_text);
                titleView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position indexes the shown list, so after a search the filtered entry is
                    // reported. For example, with Canada and Mexico, typing "can" leaves Canada at
                    // 0, and tapping that row reports Canada.
                    listener.onCountrySelected(filteredCountries.get(getAdapterPosition()));
                }
                dismiss();
            }
        }

        public Filter filter = new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // filteredCountries here is this thread's own list, which is shown once it reaches
                // publishResults.
                ArrayList<Labeled> filteredCountries;
                // Null or empty text restores a full copy; for example, clearing the search field
                // brings back every row.
                if (constraint == null || constraint.length() == 0) {
                    filteredCountries = new ArrayList<Labeled>(allCountries);
                    results.values = filteredCountries;
                    results.count = filteredCountries.size();
                } else {
                    // Both sides are lower-cased and contains matches anywhere in the title, so
                    // "AN" matches Canada and Japan alike.
                    String searchTerm = constraint.toString().toLowerCase();
                    // Sized to the full list, which is the most entries that can match.
                    filteredCountries = new ArrayList<Labeled>(allCountries.size());
                    for (Labeled value : allCountries) {
                        if (value.getTitle().toLowerCase().contains(searchTerm)) filteredCountries.add(value);
                    }
                    results.values = filteredCountries;
                    results.count = filteredCountries.size();
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                getDialog().filteredCountries = (ArrayList<Labeled>) results.values;
                // notifies the adapter's observers that the data changed
                CountryListAdapter.this.notifyDataSetChanged();
            }
        };

        @Override
        public Filter getFilter() {
            return filter;
        }

        @Override
        public int getItemCount() {
            return filteredCountries == null ? 0 : filteredCountries.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, because
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_country_state_item, parent, false);
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((CountryViewHolder) viewHolder).titleView.setText(filteredCountries.get(position).getTitle());
        }

        /**
         * Gives the inner filter a handle on the enclosing dialog, whose field the local list in
         * performFiltering shadows by name.
         */
        final CountryPickerDialog getDialog() {
            return CountryPickerDialog.this;
        }
    }
}
