/*
 * Home screen where the user picks a search engine and a console, then opens the game list for
 * that console. The engine spinner's choice is turned into an AbstractSearchEngine by
 * Utils.getSearchEngine and kept in a static field. fillConsolesSpinner lists that engine's
 * emulators by name, and picking one sets selectedEmulator and the console picture. The browse
 * button sends selectedEmulator to GameListActivity as a serializable extra. The engine must be
 * set before the consoles spinner is filled, since fillConsolesSpinner and getEmulatorByName both
 * read it.
 */
package com.ga.anyemulatorgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.searchengines.AbstractSearchEngine;
import com.ga.anyemulatorgame.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends Activity {

	/**
	 * Static, so it outlives this activity instance; the engine listener replaces it, and
	 * getEmulatorByName searches its emulators.
	 */
	private static AbstractSearchEngine currentSearchEngine;
	/**
	 * Stays null until the consoles spinner reports a selection, and becomes null again when a
	 * name matches no emulator.
	 */
	private Emulator selectedEmulator;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.home);

		Spinner searchEnginesSpinner = (Spinner) findViewById(R.id.searchEngineSpinner);
		// Reads whichever entry the spinner shows before any user choice, so the console list can
		// be built at once.
		String selectedSE = searchEnginesSpinner.getSelectedItem().toString();
		currentSearchEngine = Utils.getSearchEngine(selectedSE);

		searchEnginesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				String selectedSearchEngine = parent.getItemAtPosition(pos).toString();
				currentSearchEngine = Utils.getSearchEngine(selectedSearchEngine);
				// A new engine is handed to the emulator already chosen; with nothing chosen yet,
				// only the field changes.
				if (selectedEmulator != null) {
					selectedEmulator.setSearchEngine(currentSearchEngine);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		fillConsolesSpinner(currentSearchEngine, HomeActivity.this);

		Button browseGamesButton = (Button) findViewById(R.id.browseButton);
		browseGamesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(), GameListActivity.class);
				Bundle extras = new Bundle();
				// GameListActivity must read the emulator back under this same class-name key; a
				// null selection is stored as null.
				extras.putSerializable(Emulator.class.getName(), selectedEmulator);
				i.putExtras(extras);
				startActivity(i);
			}
		});
	}
	
	private void fillConsolesSpinner(AbstractSearchEngine searchEngine, Context context) {
		List<String> emulatorsList = new ArrayList<String>();
		for (Emulator e : searchEngine.getEmulators()) {
			emulatorsList.add(e.getName());
		}
		// Natural String order, which is case-sensitive: for example "Nintendo 64" lands before
		// "Sega Saturn", and any uppercase name comes before a lowercase one.
		Collections.sort(emulatorsList);
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				emulatorsList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		Spinner consolesSpinner = (Spinner) findViewById(R.id.consolesSpinner);
		consolesSpinner.setAdapter(dataAdapter);

		consolesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				ImageView consoleImg = (ImageView) findViewById(R.id.consoleImg);
				String selectedEmulatorName = parent.getItemAtPosition(pos).toString();
				// Maps the shown name back to its Emulator object in the current engine.
				selectedEmulator = getEmulatorByName(selectedEmulatorName);
				
				// The picture's resource name is derived from the emulator name and resolved to an
				// id at run time.
				int imageId = Utils.getImageResourceId(Utils.getImageResourceName(selectedEmulatorName),
						HomeActivity.this);
				consoleImg.setImageResource(imageId);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// getSelectedItem returns null on an empty adapter, so the picture is set only when at
		// least one emulator exists; this shows it right away instead of waiting for the listener.
		if (emulatorsList.size() > 0) {
			ImageView consoleImg = (ImageView) findViewById(R.id.consoleImg);
			String emulatorName = consolesSpinner.getSelectedItem().toString();
			int imageId = Utils.getImageResourceId(Utils.getImageResourceName(emulatorName), HomeActivity.this);
			consoleImg.setImageResource(imageId);
		}
	}

	public void notifyUser(String title, String description, boolean isDialog) {
		// A dialog shows both title and description, while the toast shows only the description.
		if (isDialog) {
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(title);
			alertDialog.setMessage(description);
			alertDialog.show();
		} else {
			int duration = Toast.LENGTH_LONG;
			Toast toast = Toast.makeText(this, description, duration);
			toast.show();
		}
	}
	
	private Emulator getEmulatorByName(String emulatorName) {
		for (Emulator e : currentSearchEngine.getEmulators()) {
			// Exact, case-sensitive match: with duplicate names the first one found wins, and null
			// comes back when none match.
			if (e.getName().equals(emulatorName)) {
				return e;
			}
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		switch (item.getItemId()) {
		case R.id.tutorials:
			Intent intent = Utils.createSearchIntent("http://tutorials-blog.example/2013/08/consolesList.html");
			startActivity(intent);
			consumed = true;
			break;
		case R.id.getbios:
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ga.emulator.bios")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=com.ga.emulator.bios")));
			}
			consumed = true;
			break;
		case R.id.contactus:
			// ACTION_SENDTO with a mailto URI limits the handlers to apps that take that scheme,
			// with the address already filled in.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Any Emulator Game");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			consumed = true;
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
			break;
		}
		return consumed;
	}

}
