package ru.dorvivia.game_hurry_up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Other_Soft extends Activity implements OnClickListener {
	
	ImageView img_other_soft_back;

	ImageView img_soft0;
	ImageView img_soft1;
	ImageView img_soft2;
	ImageView img_soft3;
	ImageView img_soft4;
	ImageView img_soft5;

	TextView tv_soft0;
	TextView tv_soft1;
	TextView tv_soft2;
	TextView tv_soft3;
	TextView tv_soft4;
	TextView tv_soft5;

	int m_klats; //звук при нажатии кнопки


	Context ctx;
	Sound sound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.other_soft);
		sound = new Sound(Other_Soft.this, 7);
		// loadsound returns the handle that playSound later takes.
		m_klats = sound.loadsound("klats.mp3");

		img_other_soft_back = findViewById(R.id.img_other_soft_back);
		// The activity is the single click listener for all thirteen views and tells them apart by
		// id in onClick.
		img_other_soft_back.setOnClickListener(this);
	
		img_soft0 = findViewById(R.id.img_soft0);
		img_soft0.setOnClickListener(this);
		img_soft1 = findViewById(R.id.img_soft1);
		img_soft1.setOnClickListener(this);
		img_soft2 = findViewById(R.id.img_soft2);
		img_soft2.setOnClickListener(this);
		img_soft3 = findViewById(R.id.img_soft3);
		img_soft3.setOnClickListener(this);
		img_soft4 = findViewById(R.id.img_soft4);
		img_soft4.setOnClickListener(this);
		img_soft5 = findViewById(R.id.img_soft5);
		img_soft5.setOnClickListener(this);

		tv_soft0 = findViewById(R.id.tv_soft0);
		tv_soft0.setOnClickListener(this);
		tv_soft1 = findViewById(R.id.tv_soft1);
		tv_soft1.setOnClickListener(this);
		tv_soft2 = findViewById(R.id.tv_soft2);
		tv_soft2.setOnClickListener(this);
		tv_soft3 = findViewById(R.id.tv_soft3);
		tv_soft3.setOnClickListener(this);
		tv_soft4 = findViewById(R.id.tv_soft4);
		tv_soft4.setOnClickListener(this);
		tv_soft5 = findViewById(R.id.tv_soft5);
		tv_soft5.setOnClickListener(this);
	
	}

	@Override
	public void onBackPressed() {
		// The volume comes from Pref.
		sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
		// finish and super.onBackPressed both end this activity.
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		sound = null;
		super.onDestroy();
	}

	/**
	 * Independent ifs keyed by view id; an id matches at most one branch, and each icon shares its
	 * branch with its caption.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.img_other_soft_back) {
			sound.playSound(m_klats, Pref.getInstance(ctx).getVOLUME());
			finish();
		}

		if (v.getId() == R.id.img_soft0 || v.getId() == R.id.tv_soft0
				||v.getId() == R.id.text_soft0) {

			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri.parse("market://details?id=ru.dorvivia.t_muzh_na_chas"));
			startActivity(rateIntent);

		}
		// Same pattern as the branch above, with only the package id in the link changed.
		if (v.getId() == R.id.img_soft1 || v.getId() == R.id.tv_soft1) {

			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri
					.parse("market://details?id=ru.dorvivia.vichislashka"));
			startActivity(rateIntent);

		}

		if (v.getId() == R.id.img_soft2 || v.getId() == R.id.tv_soft2) {

			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri.parse("market://details?id=ru.dorvivia.t_find_the_pair"));
			startActivity(rateIntent);

		}

		if (v.getId() == R.id.img_soft3 || v.getId() == R.id.tv_soft3) {

			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri
					.parse("market://details?id=ru.dorvivia.add_to_contact"));
			startActivity(rateIntent);

		}

		if (v.getId() == R.id.img_soft4 || v.getId() == R.id.tv_soft4) {

			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri
					.parse("market://details?id=ru.dorvivia.t_readings_for_light"));
			startActivity(rateIntent);

		}

		
		
		// The last pair of views opens the sixth store page.
		if (v.getId() == R.id.img_soft5
				|| v.getId() == R.id.tv_soft5) {
			
			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri
					.parse("market://details?id=ru.dorvivia.u_my_beauty_and_health"));
			startActivity(rateIntent);
		   
		}
		

	
	}
}
