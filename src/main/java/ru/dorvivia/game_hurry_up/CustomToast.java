/*
 * Builds toasts from an inflated layout with an icon and a text line, shown at the screen centre.
 * The constructor stores that layout's image and text views in static fields, and every makeText
 * overload sets the text and icon through them. The statics therefore always point at the most
 * recently constructed toast, so text and icon must be set right after construction and before
 * another CustomToast is built.
 */
package ru.dorvivia.game_hurry_up;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {
	
	
	/**
	 * Shared by all instances and replaced on each construction.
	 */
	private static ImageView toastImage; 
	private static TextView  toastText; 
	
	public CustomToast(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context
		   .getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		    View layout = inflater.inflate(R.layout.custom_toast, null);
		     
		    toastImage=layout.findViewById(R.id.imageView1);
		    // The defaults are the warning icon and a short duration; the four-argument makeText
		    // overrides both.
		    toastImage.setImageResource(R.drawable.t_warning);
		    toastText=layout.findViewById(R.id.textView1);
		    setView(layout);
		    setGravity(Gravity.CENTER, 0, 0);
		    setDuration(Toast.LENGTH_SHORT);
		
	}
	
	
	public static CustomToast makeText(Context context,
		  CharSequence text) {
		
		CustomToast customToast = new CustomToast(context);
		 
		  toastText.setText(text); 
		  return customToast;
		 }
	
	/**
	 * type picks the icon: "warning", "information" or "error". Any other value keeps the warning
	 * icon set by the constructor. A null type throws.
	 */
	public static CustomToast makeText(Context context,
			  CharSequence text,int duration,String type) {
			
			CustomToast customToast = new CustomToast(context);
			customToast.setDuration(duration);
			// The checks are separate ifs, but the three strings differ, so at most one matches.
			if (type.equals("warning")){
			toastImage.setImageResource(R.drawable.t_warning);
			}
			if (type.equals("information")){
				toastImage.setImageResource(R.drawable.t_information);
			}
			if (type.equals("error")){
				toastImage.setImageResource(R.drawable.t_error);
			} 
			  toastText.setText(text); 
			  return customToast;
			 }
	
	
	
	 public static Toast makeText(Context context, int resId)
	            throws Resources.NotFoundException {
	        // Looks up the text for resId and delegates to the two-argument overload, so the
	        // result is a CustomToast.
	        return makeText(context, context.getResources().getText(resId));
	    }

	
	public static Toast makeText(Context context, int resId, int duration)
	            throws Resources.NotFoundException {
	        // No CustomToast overload takes (Context, CharSequence, int), so this resolves to the
	        // inherited Toast.makeText and returns a standard toast without this layout.
	        return makeText(context, context.getResources().getText(resId), duration);
	        
	    }
	
	
	

}
