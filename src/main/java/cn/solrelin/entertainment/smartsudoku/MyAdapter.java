/*
 * Supplies one grid cell per tvInfo, inflating each cell's view from R.layout.gridview. Cell size
 * depends on the puzzle size saved under ICOUNT in the INITVALUE preferences. Each cell's
 * backgrounds, symbol, digit image and result text come from its tvInfo. Cells whose background is
 * R.anim.shuru start that animation shortly after being built.
 */
package cn.solrelin.entertainment.smartsudoku;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class MyAdapter extends BaseAdapter{
private List<tvInfo> arrItem;//定义一个List队列
private LayoutInflater mInflater;//定义一个初始类

Context context;

/**
 * Display density, used to turn the dp cell sizes into pixels.
 */
private float fMidu;
	
	public MyAdapter(Context context,List<tvInfo> arrItem) {//初始化MyAdapter类
		super();
		this.arrItem = arrItem;
		
		mInflater = LayoutInflater.from(context);
		
		this.context = context;
		
		fMidu = context.getResources().getDisplayMetrics().density;
	}
	
	@Override
	public int getCount() {//重载getCount()，返回的是List队列的大小，当然也可以返回固定值
		return this.arrItem.size();//返回gridview格子的条数
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values; getView reads arrItem by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=mInflater.inflate(R.layout.gridview,null);//解释子布局
		
		RelativeLayout layGridView = (RelativeLayout) convertView.findViewById(R.id.layGridView);
		RelativeLayout layGridViewXia = (RelativeLayout) convertView.findViewById(R.id.layGridViewXia);
		ImageView tvMark = (ImageView)convertView.findViewById(R.id.tvMark);
		TextView tvMsg = (TextView)convertView.findViewById(R.id.tvMsg);
		TextView tvResult = (TextView)convertView.findViewById(R.id.tvResult);
		
		SharedPreferences settings = context.getSharedPreferences(Constant.INITVALUE, Context.MODE_PRIVATE);
		// Defaults to 3 when nothing is saved; any value other than 3, 4 or 5 keeps the size from
		// the layout file.
		int iCount = settings.getInt(Constant.ICOUNT, 3);
		
		if(iCount == 5)
		{
			// At density 2.0 a size-5 grid gets 100 px cells, while sizes 3 and 4 get 120 px.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int)(50 * fMidu), (int)(50 * fMidu));
			layGridViewXia.setLayoutParams(layoutParams);
		}
		
		if(iCount == 4)
		{
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int)(60 * fMidu), (int)(60 * fMidu));
			layGridViewXia.setLayoutParams(layoutParams);
		}
		
		if(iCount == 3)
		{
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams((int)(60 * fMidu), (int)(60 * fMidu));
			layGridViewXia.setLayoutParams(layoutParams);
		}
		
		layGridViewXia.setBackgroundResource(this.arrItem.get(position).getTvBack());//取出本位置的背景图片，由arrItem里储存取得
		layGridView.setBackgroundResource(this.arrItem.get(position).getTvSrc());//取出本位置的背景图片，由arrItem里储存取得
		tvMark.setBackgroundResource(this.arrItem.get(position).getFuhaoBack());//取出本位置的图片信息，由arrItem里储存取得
		tvMsg.setBackgroundResource(this.arrItem.get(position).getMsgBack());//取出本位置的图片信息，由arrItem里储存取得
		tvResult.setText(this.arrItem.get(position).getTvResult());//取出本位置的结果区内容，由arrItem里储存取得
		tvResult.setBackgroundResource(this.arrItem.get(position).getResultBack());//取出本位置的结果区背景，由arrItem里储存取得
		
		// The cast below relies on R.anim.shuru being an animation-list, which inflates to an
		// AnimationDrawable.
		if(this.arrItem.get(position).getTvSrc() == R.anim.shuru)//如果这个格子有输入数字的背景的话就加一个动画
		{
			final AnimationDrawable frameAnimation = (AnimationDrawable)layGridView.getBackground();//实例动画
			// The Handler is bound to the thread that calls getView, and the animation starts 50
			// ms later rather than inside getView.
			new Handler().postDelayed(new Runnable() {

		            public void run() {
		            	frameAnimation.start();//开始动画
		            }

		     }, 50);
		}
		
		return convertView;
	}

}
