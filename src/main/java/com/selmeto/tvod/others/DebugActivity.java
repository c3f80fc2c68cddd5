/*
 * Shows a debug screen with diagnostic views and switches. Its buttons print the loaded config,
 * force or release a theme template, edit the stored user id, and list, sort or delete the cached
 * API responses. Every list passes through show(), which sorts the rows, keeps a copy in shown and
 * rebuilds the list adapter. The sort button reuses that copy rather than querying again. Reads
 * run on the UI thread, while clearing the table runs on AppDatabase's single write executor and
 * then returns to the UI thread.
 */
package com.selmeto.tvod.others;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.Constants;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.AppDatabase;
import com.selmeto.tvod.database.DatabaseManager;
import com.selmeto.tvod.databinding.ActivityDebugBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Debug screen opened through VodApplication's DebugNavigator: the loaded config, the theme
 * template, the user id, and the cached API responses (all or today's, sorted, removed).
 */
public class DebugActivity extends AppCompatActivity {

    private ActivityDebugBinding binding;
    private PreferenceManager preferenceManager;
    private DatabaseManager databaseManager;
    /**
     * Holds the rows last listed, so the sort toggle can reorder them without another database
     * query.
     */
    private final List<APIData> shown = new ArrayList<>();
    /**
     * Starts false, so the first listing is oldest first.
     */
    private boolean newestFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferenceManager = PreferenceManager.getInstance(this);
        databaseManager = new DatabaseManager(this);
        binding.tvHeading.setText("Debug");
        binding.btnShowConfig.setOnClickListener(v -> binding.tvContent.setText(
                FeatureHandler.getInstance(this).getConfigJSON() + "\n" + ConfigHandler.getConfigJSONPretty()));
        binding.btnSwitchPhoenix.setOnClickListener(v -> overrideTemplate(Constants.PHOENIX));
        binding.btnSwitchMuviOne.setOnClickListener(v -> overrideTemplate(Constants.RAIDEN));
        // Only clears the override flag; the template stored by overrideTemplate stays saved but
        // no longer applies.
        binding.btnSetTemplate.setOnClickListener(v -> {
            preferenceManager.setOverrideTemplate(false);
            binding.tvContent.setText("Template: as the server sets it");
        });
        binding.btnSetUserId.setOnClickListener(v -> askUserId());
        binding.btnGetAll.setOnClickListener(v -> show(databaseManager.getAppDatabase().apiDao().getAll()));
        binding.btnGetByDate.setOnClickListener(v -> {
            // Builds local midnight of today, so the range runs from today's start to now, both as
            // epoch milliseconds in string form, as getDataInDateRange takes them.
            Calendar startOfDay = Calendar.getInstance();
            startOfDay.set(Calendar.HOUR_OF_DAY, 0);
            startOfDay.set(Calendar.MINUTE, 0);
            startOfDay.set(Calendar.SECOND, 0);
            startOfDay.set(Calendar.MILLISECOND, 0);
            show(databaseManager.getAppDatabase().apiDao().getDataInDateRange(
                    String.valueOf(startOfDay.getTimeInMillis()), String.valueOf(System.currentTimeMillis())));
        });
        binding.btnSortBy.setOnClickListener(v -> {
            newestFirst = !newestFirst;
            // Passes a copy because show clears shown before adding the rows; passing shown itself
            // would empty it and list nothing.
            show(new ArrayList<>(shown));
        });
        binding.btnRemoveAll.setOnClickListener(v -> {
            // The delete goes to the shared write executor, so it runs after any cache writes
            // already queued there. The list is emptied on the UI thread only after the delete has
            // finished.
            AppDatabase.databaseWriteExecutor.execute(() -> {
                databaseManager.getAppDatabase().apiDao().nukeTable();
                runOnUiThread(() -> show(new ArrayList<>()));
            });
        });
        binding.btnClearChannelData.setOnClickListener(v -> {
            databaseManager.deleteByUuid(FeatureHandler.liveCategoryUuid);
            binding.tvContent.setText("Channel data cleared");
        });
    }

    /**
     * Stores the template first and then sets the flag that makes it take effect.
     */
    private void overrideTemplate(String template) {
        preferenceManager.setCurTemplate(template);
        preferenceManager.setOverrideTemplate(true);
        binding.tvContent.setText("Template: " + template);
    }

    private void askUserId() {
        EditText input = new EditText(this);
        input.setText(preferenceManager.getUserUUID());
        new AlertDialog.Builder(this).setTitle("User id").setView(input)
                .setPositiveButton("Set", (dialog, which) -> {
                    // Trimmed text is saved as is, so an empty field stores an empty id.
                    preferenceManager.setUserUUID(input.getText().toString().trim());
                    binding.tvContent.setText("User id: " + preferenceManager.getUserUUID());
                })
                .setNegativeButton("Cancel", null).show();
    }

    /** Lists the responses, ordered by the time they were stored. */
    private void show(List<APIData> rows) {
        // Compares the stored times as text, and a null time counts as an empty string, so rows
        // without a time sort first when oldest first. Text order matches numeric order while all
        // times have the same number of digits.
        Comparator<APIData> byTime = Comparator.comparing(row -> row.timeMillis == null ? "" : row.timeMillis);
        // Sorts the given list in place, which is why callers hand in a fresh list.
        rows.sort(newestFirst ? byTime.reversed() : byTime);
        shown.clear();
        shown.addAll(rows);
        List<String> lines = new ArrayList<>();
        for (APIData row : rows) {
            lines.add(row.name + " · " + row.UUID + (row.contentName == null ? "" : " · " + row.contentName)
                    + "\n" + row.updateDate + " " + row.updateTime);
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        binding.tvContent.setText(rows.size() + " cached responses" + (newestFirst ? ", newest first" : ", oldest first"));
    }
}
