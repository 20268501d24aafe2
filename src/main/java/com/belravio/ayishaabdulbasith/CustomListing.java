/*
 * Fills each list row with a video title and a Picasso-loaded thumbnail, with a blank drawable
 * shown until the image arrives. Both values come from Util's video table at the row's position,
 * so the list order follows that table.
 */
package com.belravio.ayishaabdulbasith;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomListing extends ArrayAdapter<String> {

    private Context context;
    private List<String> values;
    private List<String> mFilterList;
    Util util;

    public CustomListing(Context context, List<String> values) {
        super(context, R.layout.custom_listing, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused. Row N reads its
        // title and id from row N of Util's table, not from values.
        util = new Util();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_listing, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.txt);
        textView.setText(util.GetTitle(position));

        ImageView imageView = (ImageView) view.findViewById(R.id.video_thumbnail);

        Picasso.with(context).
                load(util.GetThumbnail(util.GetVideoId(position)))
                .placeholder(R.drawable.blank)
                .into(imageView);

        return view;
    }
}
