/*
 * Shows the games of the emulator passed in the launching Intent as an alphabetical list that a
 * search box narrows, and opens the details screen for a tapped game. onCreate reads the Emulator
 * from the extras under its class name, loads its games and copies their names, sorted, into the
 * ArrayAdapter that backs the list. Each edit of the search box runs the adapter's filter. A tap
 * reads the shown name back from the adapter and looks it up in the emulator's game list, to pass
 * the matching Game to GameDetailsActivity.
 */
package com.ga.anyemulatorgame;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.data.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameListActivity extends ListActivity {

	private Emulator currentEmulator;
	private ArrayAdapter<String> gamesAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_list);

		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the Intent carries no extras, so starting this screen
		// without an Emulator under this key fails here.
		currentEmulator = (Emulator) extras.getSerializable(Emulator.class.getName());
		// The game list is read on the next lines, so it has to be loaded first.
		currentEmulator.loadGameList();

		List<String> gamesNames = new ArrayList<String>();
		for (Game g : currentEmulator.getGameList()) {
			gamesNames.add(g.getName());
		}
		// Only the names are sorted, so adapter positions no longer line up with the emulator's
		// game order.
		Collections.sort(gamesNames);
		gamesAdapter = new ArrayAdapter<String>(this, R.layout.list_item, R.id.game_name, gamesNames);
		setListAdapter(gamesAdapter);

		EditText inputSearch = (EditText) findViewById(R.id.inputSearch);
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before, int count) {
				// The filter works in the background and updates the list later. Typing "Com"
				// leaves only "Combat".
				gamesAdapter.getFilter().filter(cs);
			}

			@Override
			public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * The filtered list no longer matches the game order, so the tapped game is found by name.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position counts within the filtered list, so the adapter, not the game list, gives the
		// name.
		String gameName = gamesAdapter.getItem(position);
		for (Game g : currentEmulator.getGameList()) {
			if (g.getName().equals(gameName)) {
				Intent i = new Intent(getBaseContext(), GameDetailsActivity.class);
				Bundle extras = new Bundle();
				extras.putSerializable(Game.class.getName(), g);
				i.putExtras(extras);
				startActivity(i);
				// With duplicate names, the first matching game is opened.
				return;
			}
		}
	}
}
