package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import java.util.ArrayList;

public class MainActivity extends Activity
{
    private ArrayList<String> arrMsg;
	public ArrayList<tvInfo> arrItem;
	
	/*
	 * Hard-mode tile matching: walks the 25 tiles of the 5x5 grid and, for each
	 * one still in play, groups it with right/lower neighbours of the same
	 * background and sets its mark, or shows its result when nothing matches.
	 */
	private void allFuhao_hard()
	{
		// Ascending order matters: every partner index is larger than i, so a tile absorbed here
		// is reached later and gets its blank mark instead of being matched again.
		for (int i=0; i<25; i++)
		{
			// Index i is row*5+col, so i+1 is the right neighbour, i+5 the one below, i+6 the
			// lower-right diagonal, and i+2 and i+10 are two steps right or down. Each case group
			// allows only the offsets that stay inside the grid and on the same row.
			switch (i)
			{
			// Columns 0-2 of rows 0-2 have room for every shape. For example, 7 is row 1, column
			// 2, so 9, 17 and 13 all exist.
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
			case 10:
			case 11:
			case 12:
				// A cleared flag means an earlier tile already took this one into its group.
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					// The first shape that matches wins: horizontal triple, vertical triple, then
					// the three L shapes, then the right pair, then the lower pair. Reordering
					// these changes which tiles are grouped.
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						// Clearing the partners' flags is what blanks their marks when the loop
						// reaches them.
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
							arrItem.get(i+5).setBool(false);
							arrItem.get(i+10).setBool(false);
						}
						else
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
								arrItem.get(i+1).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
									arrItem.get(i+5).setBool(false);
									arrItem.get(i+6).setBool(false);
								}
								else 
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
										arrItem.get(i+1).setBool(false);
										arrItem.get(i+5).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
											arrItem.get(i+1).setBool(false);
										}
										else
										{
											if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
											{
												arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
												arrItem.get(i+5).setBool(false);
											}
											else
											{
												// Only tiles that join no group read arrMsg, so
												// arrMsg must have an entry at every index that can
												// end up here.
												arrItem.get(i).setResultBack(R.drawable.resultback_hard);
												arrItem.get(i).setTvResult(arrMsg.get(i).toString());
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Column 3 skips the horizontal triple because i+2 would wrap to the next row. For
			// example, 3+2=5 is row 1, column 0.
			case 3:
			case 8:
			case 13:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
						arrItem.get(i+5).setBool(false);
						arrItem.get(i+10).setBool(false);
					}
					else
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
							arrItem.get(i+1).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
								arrItem.get(i+5).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
									arrItem.get(i+1).setBool(false);
									arrItem.get(i+5).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
										arrItem.get(i+1).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
											arrItem.get(i+5).setBool(false);
										}
										else
										{
											arrItem.get(i).setResultBack(R.drawable.resultback_hard);
											arrItem.get(i).setTvResult(arrMsg.get(i).toString());
										}
									}
								}
							}
						}
					}
				}
				break;
			// Column 4 has no right neighbour, since i+1 would be column 0 of the next row. Only
			// downward groups are tried.
			case 4:
			case 9:
			case 14:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+10).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+10));
						arrItem.get(i+5).setBool(false);
						arrItem.get(i+10).setBool(false);
					}
					else
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
							arrItem.get(i+5).setBool(false);
						}
						else
						{
							arrItem.get(i).setResultBack(R.drawable.resultback_hard);
							arrItem.get(i).setTvResult(arrMsg.get(i).toString());
						}
					}
				}
				break;
			// Row 3 skips the vertical triple because i+10 would pass the last index. For example,
			// 15+10=25 is out of range for 25 tiles.
			case 15:
			case 16:
			case 17:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
							arrItem.get(i+1).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
								arrItem.get(i+5).setBool(false);
								arrItem.get(i+6).setBool(false);
							}
							else 
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
									arrItem.get(i+1).setBool(false);
									arrItem.get(i+5).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
										arrItem.get(i+1).setBool(false);
									}
									else
									{
										if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
										{
											arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
											arrItem.get(i+5).setBool(false);
										}
										else
										{
											arrItem.get(i).setResultBack(R.drawable.resultback_hard);
											arrItem.get(i).setTvResult(arrMsg.get(i).toString());
										}
									}
								}
							}
						}
					}
				}
				break;
			// Tile 18 is row 3, column 3. Here 20 would wrap rows and 28 is out of range, so no
			// straight triple is tried.
			case 18:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+6));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+6).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+6).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+5,i+6));
							arrItem.get(i+5).setBool(false);
							arrItem.get(i+6).setBool(false);
						}
						else 
						{
							if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
							{
								arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+5));
								arrItem.get(i+1).setBool(false);
								arrItem.get(i+5).setBool(false);
							}
							else
							{
								if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
								{
									arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
									arrItem.get(i+1).setBool(false);
								}
								else
								{
									if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
									{
										arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
										arrItem.get(i+5).setBool(false);
									}
									else
									{
										arrItem.get(i).setResultBack(R.drawable.resultback_hard);
										arrItem.get(i).setTvResult(arrMsg.get(i).toString());
									}
								}
							}
						}
					}
				}
				break;
			// Tile 19 can only pair with 24 below it.
			case 19:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+5));
						arrItem.get(i+5).setBool(false);
					}
					else
					{
						arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(arrMsg.get(i).toString());
					}
				}
				break;
			// The bottom row has nothing below it, so only rightward groups are tried.
			case 20:
			case 21:
			case 22:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard1(i,i+1,i+2));
						arrItem.get(i+1).setBool(false);
						arrItem.get(i+2).setBool(false);
					}
					else 
					{
						if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
						{
							arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
							arrItem.get(i+1).setBool(false);
						}
						else
						{
							arrItem.get(i).setResultBack(R.drawable.resultback_hard);
							arrItem.get(i).setTvResult(arrMsg.get(i).toString());
						}
					}
				}
				break;
			// Tile 23 can only pair with 24.
			case 23:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					if(arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack())
					{
						arrItem.get(i).setTvFuhao(JiShuan_hard(i,i+1));
						arrItem.get(i+1).setBool(false);
					}
					else
					{
						arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(arrMsg.get(i).toString());
					}
				}
				break;
			// Tile 24 has no right or lower neighbour. If still in play, it always shows its
			// result.
			case 24:
				if(!arrItem.get(i).isBool())
				{
					arrItem.get(i).setTvFuhao(" ");
				}
				else
				{
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			// Never reached, since the loop covers exactly 0-24.
			default:
				break;
			}
		}
	}
}
