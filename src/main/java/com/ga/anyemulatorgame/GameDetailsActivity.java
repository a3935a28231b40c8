/*
 * Shows one game passed in by the launching intent: it reads the serialized Game from the extras,
 * asks it to load its info, then fills two snapshot images through ImageLoader and a text view
 * with the game's name. Three buttons each pass a URL or query from the game, or from its
 * emulator, to Utils.createSearchIntent and start the returned intent. The options menu opens a
 * tutorials page, the BIOS app's store listing or an email chooser.
 */
package com.ga.anyemulatorgame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ga.anyemulatorgame.data.Emulator;
import com.ga.anyemulatorgame.data.Game;
import com.ga.anyemulatorgame.gallery.ImageLoader;
import com.ga.anyemulatorgame.utils.Utils;

public class GameDetailsActivity extends Activity {

	TextView gameInfo;
	private Game currentGame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_game_details);
		
		ImageLoader imageLoader = ImageLoader.getInstance(this);
		
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras that hold the game under the key
		// Game.class.getName(), and the cast needs a Game there.
		currentGame = (Game) extras.getSerializable(Game.class.getName());

		// Runs before the image URLs and the name are read below.
		currentGame.loadGameInfo();
		
		Object[] images = currentGame.getImagesURLs().toArray();

		ImageView firstSnapShot = (ImageView) findViewById(R.id.firstSnapShot);
		ImageView secondSnapShot = (ImageView) findViewById(R.id.secondSnapShot);

		// Only the first two URLs are shown, so the game's image collection must hold at least two
		// entries.
		imageLoader.DisplayImage(images[0].toString(), firstSnapShot);
		imageLoader.DisplayImage(images[1].toString(), secondSnapShot);

		gameInfo = (TextView) findViewById(R.id.gameinfo);
		gameInfo.setText(currentGame.getName());

		Button searchGameButton = (Button) findViewById(R.id.searchGameButton);
		searchGameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = Utils.createSearchIntent(currentGame.getSearchUrl());
				startActivity(intent);
			}
		});

		Button searchImagesButton = (Button) findViewById(R.id.searchImagesButton);
		searchImagesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = Utils.createSearchIntent(currentGame.getImageSearchUrl());
				startActivity(intent);
			}
		});

		Button searchEmuButton = (Button) findViewById(R.id.searchEmuButton);
		searchEmuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Emulator currentEmulator = currentGame.getEmulator();
				// A game without an emulator leaves this button doing nothing.
				if (currentEmulator != null) {
					Intent intent = Utils.createSearchIntent(currentEmulator.getSearchEmuQuery());
					startActivity(intent);
				}
			}
		});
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
				// Tries the store app's market scheme first; if no activity handles it, the catch
				// opens the same listing over http instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ga.emulator.bios")));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=com.ga.emulator.bios")));
			}
			consumed = true;
			break;
		case R.id.contactus:
			// ACTION_SEND with a text/html type is offered to any app that accepts that type, and
			// the chooser lets the user pick one.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Any Emulator Game");
			startActivity(Intent.createChooser(emailIntent, "Send Email"));
			consumed = true;
			break;
		default:
			// Unknown items fall through to the superclass, whose result is returned.
			consumed = super.onOptionsItemSelected(item);
			break;
		}
		return consumed;
	}
}
