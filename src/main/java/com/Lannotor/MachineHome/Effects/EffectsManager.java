/*
 * Keeps a fixed pool of running frame animations. The constructor starts a thread that loads two
 * frame sequences. create waits for that thread, then puts a new animation in the first empty
 * slot. Each tick, Deal advances every animation and frees the ones that are finished, while Draw
 * paints the occupied slots.
 */
package com.Lannotor.MachineHome.Effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.Lannotor.MachineHome.Tools.Utils;
import com.Lannotor.MachineHome.chenshui.R;

public class EffectsManager {
	/**
	 * Slot array of size max, where null marks a free slot, so at most max effects run at once.
	 */
	Effects[]ef;
	private Context context;
	private Thread loader;
	public EffectsManager(int max,Context _context){
		this.context=_context;
		this.ef=new Effects[max];
		// Effect frames are loaded in the background
		loader=new Thread(){
			@Override
			public void run(){
				im=Utils.getTosdcardImage(context,R.drawable.fangguanggunag);
				// Type 1 in create uses this 21-frame sequence, and type 2 uses the 7-frame one
				// below.
				txImage1=new Bitmap[21];
				txImage1[0]=Utils.getTosdcardImage(context,R.drawable.fangguang0001);
				txImage1[1]=Utils.getTosdcardImage(context,R.drawable.fangguang0003);
				txImage1[2]=Utils.getTosdcardImage(context,R.drawable.fangguang0005);
				txImage1[3]=Utils.getTosdcardImage(context,R.drawable.fangguang0007);
				txImage1[4]=Utils.getTosdcardImage(context,R.drawable.fangguang0009);
				txImage1[5]=Utils.getTosdcardImage(context,R.drawable.fangguang0011);
				txImage1[6]=Utils.getTosdcardImage(context,R.drawable.fangguang0013);
				txImage1[7]=Utils.getTosdcardImage(context,R.drawable.fangguang0015);
				txImage1[8]=Utils.getTosdcardImage(context,R.drawable.fangguang0017);
				txImage1[9]=Utils.getTosdcardImage(context,R.drawable.fangguang0019);
				txImage1[10]=Utils.getTosdcardImage(context,R.drawable.fangguang0021);
				txImage1[11]=Utils.getTosdcardImage(context,R.drawable.fangguang0023);
				txImage1[12]=Utils.getTosdcardImage(context,R.drawable.fangguang0025);
				txImage1[13]=Utils.getTosdcardImage(context,R.drawable.fangguang0027);
				txImage1[14]=Utils.getTosdcardImage(context,R.drawable.fangguang0029);
				txImage1[15]=Utils.getTosdcardImage(context,R.drawable.fangguang0031);
				txImage1[16]=Utils.getTosdcardImage(context,R.drawable.fangguang0033);
				txImage1[17]=Utils.getTosdcardImage(context,R.drawable.fangguang0037);
				txImage1[18]=Utils.getTosdcardImage(context,R.drawable.fangguang0039);
				txImage1[19]=Utils.getTosdcardImage(context,R.drawable.fangguang0041);
				txImage1[20]=Utils.getTosdcardImage(context,R.drawable.fangguang0043);
				
			
				txImage2=new Bitmap[7];
				txImage2[0]=Utils.getTosdcardImage(context,R.drawable.baozha0001);
				txImage2[1]=Utils.getTosdcardImage(context,R.drawable.baozha0003);
				txImage2[2]=Utils.getTosdcardImage(context,R.drawable.baozha0005);
				txImage2[3]=Utils.getTosdcardImage(context,R.drawable.baozha0007);
				txImage2[4]=Utils.getTosdcardImage(context,R.drawable.baozha0009);
				txImage2[5]=Utils.getTosdcardImage(context,R.drawable.baozha0011);
				txImage2[6]=Utils.getTosdcardImage(context,R.drawable.baozha0013);
			}
		};
		// Loading runs off the caller's thread, and only create waits for it, through join.
		loader.start();
		
		
		
	}
	
	/**
	 * These stay null until the loading thread has assigned them; create waits for it.
	 */
	Bitmap[] txImage1;
	Bitmap[] txImage2;
	Bitmap im;
	/**
	 * Slots are painted in index order, so a later slot is drawn over an earlier one.
	 */
	public void Draw(Canvas g){
		for(int i=0;i<this.ef.length;i++){
			if(this.ef[i]!=null){
				this.ef[i].Draw(g);
			}
		}
	}
	
	public void Deal(){
		for(int i=0;i<this.ef.length;i++){
			if(this.ef[i]!=null){
				this.ef[i].update();
				// An effect is freed once its counter reaches its frame count; for example, a
				// 7-frame effect is freed when update takes fi to 7, so a Draw after Deal only
				// uses indexes 0 to 6.
				if(this.ef[i].fi>=this.ef[i].im.length){
					this.ef[i].fi=0;
					this.ef[i]=null;
				}
			}
		}
	}
	
	public void create(int m,int x,int y){
		try {
			// Blocks until both sequences are assigned, so no effect gets a null array; after
			// loading ends, join returns at once.
			loader.join();
		} catch (InterruptedException e) {
			// An interrupted wait creates no effect.
			return;
		}
		// Only the first free slot is filled, and a request is dropped when every slot is full.
		for(int i=0;i<this.ef.length;i++){
			if(this.ef[i]==null){
				// Any other m leaves the slot empty but still ends the search.
				switch (m) {
				
				case 1:
					this.ef[i] = new fireEffects(txImage1,x,y);
					break;
				case 2:
					this.ef[i] = new fireEffects(txImage2,x,y);
					break;
				
				}
				break;
		}
	}
	
}
}
