/*
 * Adapts the drawer's DrawerItem list to ListView rows, each showing the item's icon and title.
 * The list is read by position on every call, and the position also serves as the row id.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;
import br.com.quamera.piadas.trocadilhos.lite.portugues.model.DrawerItem;

import java.util.ArrayList;

/**
 * @class DrawerAdapter
 * @description Custom List Adapter for App's Options List/Drawer 
 */

public class DrawerAdapter extends BaseAdapter {
	
    private Context context;
    private ArrayList<DrawerItem> items;
    
 
    /**
     * The list is kept by reference, not copied.
     */
    public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }
 
    @Override
    public int getCount() {
        // Reads the current size each time, so changes to the shared list show after the adapter
        // is notified.
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    /**
     * Inflates list_item_drawer only when no recycled row is passed in; a reused row has its icon
     * and title overwritten, and the two child views are looked up again on each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	DrawerItem item = items.get(position);
	          
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
            		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_item_drawer, null);
         }
 
        ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.listItemTitle);
                            
        imageView.setImageResource(item.getIcon());        
        txtTitle.setText(item.getTitle());
         
        return convertView;
    }
 
}
