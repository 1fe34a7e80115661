/*
 * Binds RatingBox rows to item_rating views for the leaderboard list. It reads from the list it
 * was given, so changes to that list appear once the ListView redraws. Each row shows rank, name,
 * score and date, with alternating background shades and a text colour chosen by position band.
 */
package ru.dorvivia.game_hurry_up;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RatingBoxAdapter extends BaseAdapter {
    Context ctx;
    LayoutInflater inflater;
    ArrayList<RatingBox> objects;
    /**
     * Six ARGB colours in #AARRGGBB form, all with alpha BB, refilled on every getView call: two
     * backgrounds, then four text colours.
     */
    int[] colors = new int[6];

    RatingBoxAdapter(Context context, ArrayList<RatingBox> rating_box) {
        ctx = context;
        objects = rating_box;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    // кол-во элементов
    @Override
    public int getCount() {
        return objects.size();
    }

    // элемент по позиции
    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    // id по позиции
    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the rows carry no id of their own for this.
        return position;
    }

    // пункт списка
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // используем созданные, но не используемые view

        View view = convertView;
        // A recycled convertView keeps its old texts and colours, so every text and colour below
        // is set again on each call.
        if (view == null) {view = inflater.inflate(R.layout.item_rating, parent, false);}

        RatingBox pr = getRatingBox(position);

        TextView id = view.findViewById(R.id.tv_id);
        TextView name = view.findViewById(R.id.tv_name);
        TextView score = view.findViewById(R.id.tv_score);
        TextView date_rec = view.findViewById(R.id.tv_date);

        id.setText("" + pr.id);
        name.setText(pr.name);
        score.setText(""+pr.score);
        date_rec.setText(pr.date);

        colors[0] = Color.parseColor("#BB999999");
        colors[1] = Color.parseColor("#BBAAAAAA");
        colors[2] = Color.parseColor("#BBFF0000");
        colors[3] = Color.parseColor("#BB005002");
        colors[4] = Color.parseColor("#BB0000FF");
        colors[5] = Color.parseColor("#BBFFFC00");

        // Even positions get colors[0] and odd ones colors[1], striping the list.
        if (position % 2 == 0){
            view.setBackgroundColor(colors[0]);
        }else{
            view.setBackgroundColor(colors[1]);
        }

        // Text colour goes by bands of five positions: 0–4 colors[2], 5–9 colors[3], 10–14
        // colors[4], 15 and on colors[5]. Position 7 (rank 8) thus gets background colors[1] and
        // text colors[3].
        if(position <=4){
            id.setTextColor(colors[2]);
            name.setTextColor(colors[2]);
            score.setTextColor(colors[2]);
            date_rec.setTextColor(colors[2]);
        }else if (position <=9){
            id.setTextColor(colors[3]);
            name.setTextColor(colors[3]);
            score.setTextColor(colors[3]);
            date_rec.setTextColor(colors[3]);
        }else if (position <=14){
            id.setTextColor(colors[4]);
            name.setTextColor(colors[4]);
            score.setTextColor(colors[4]);
            date_rec.setTextColor(colors[4]);
        }else{
            id.setTextColor(colors[5]);
            name.setTextColor(colors[5]);
            score.setTextColor(colors[5]);
            date_rec.setTextColor(colors[5]);
        }
        return view;
    }

    // запись рейтинга по позиции
    private RatingBox getRatingBox(int position) {
        // The list is typed RatingBox, so this cast cannot fail.
        return ((RatingBox) getItem(position));
    }
}
