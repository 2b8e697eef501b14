/*
 * Lays out dialogue text on a fixed character grid. Setup measures one glyph of g's font and works
 * out how many characters fit on a line of the kcp screen width. It also finds the x offset that
 * centres such a line and fixes six baselines. strContentLoad cuts a string into pages of a set
 * character count, stored in TempStr. paintStringContentinY draws a range of characters row by
 * row, wrapping on a full row or a newline, and reports whether the text ran past the allowed
 * rows.
 */
package com.fenvinix.game;

import com.fenvinix.title.KeyCodePerformer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class paintStringContent {
	
	
	/**
	 * Only the value 2 has an effect: paintStringContentinY then sets the first line width to
	 * count_char and the second to one less.
	 */
	int lineCount = 3;//實際要顯示的行數  例如 上中下為3
	int char_count = 0;//每行可以顯示幾個字  例如 每行可以顯示28個字的話 char_count = 28
	int page_char_count3 = 0;//一頁可以呈現多少個字的運算函式
	int page_char_count4 = 0;//一頁可以呈現多少個字的運算函式
	int page_char_count5 = 0;//一頁可以呈現多少個字的運算函式
	int page_char_count6 = 0;//一頁可以呈現多少個字的運算函式
	String[] TempStr;//把string content 的存成動態的陣列
	String temp_text_content;
	KeyCodePerformer kcp;
	Graphics g;
	int AllPageCount;//全部的頁數
	int PageCount;//當前的頁數
	int show_start_x = 0;//開始顯示字串的 x
	int width_unit = 0;//每個文字寬度
	int char_position = 0;//第幾個字
	/**
	 * Static, so shared by every instance; each new instance overwrites both sizes with its own
	 * font measurement.
	 */
	static int char_height_unit;

	static int char_width_unit;
	static char systemchar = '０';


	int speed;
	int speakFrame_y;
	int line1_y,line1_width;
	int line2_y,line2_width;
	int line3_y,line3_width;
	int line4_y,line4_width;	
	int line5_y,line5_width;
	int line6_y,line6_width;	
	public paintStringContent(KeyCodePerformer kcp ,Graphics g){
		this.kcp = kcp;//設定物件的旗標
		this.g = g;
		intset();
	}

	private void intset(){

		char_height_unit = 17;//固定字的高度
		Font font = g.getFont();
		char_width_unit =font.charWidth(systemchar); //取得固定字的寬度
		width_unit = char_width_unit;
		// The 8 pixels are a margin taken off the screen width. Example: width 240 and glyph width
		// 12 give 232 / 12 = 19 characters, and show_start_x becomes (240 - 228) / 2 = 6.
		char_count = (kcp.getWidth()-8)/width_unit;//每行可以顯示幾個字
		page_char_count3 = char_count*3;//一頁可以呈現多少個字的運算函式
		page_char_count4 = char_count*4;//一頁可以呈現多少個字的運算函式
		page_char_count5 = char_count*5;//一頁可以呈現多少個字的運算函式
		page_char_count6 = char_count*6;//一頁可以呈現多少個字的運算函式
		show_start_x = (kcp.getWidth() - (char_count * width_unit) ) /2;//為了能文字置中的設定
		speakFrame_y = 17;//對話框Y
		// Baselines start 15 pixels below speakFrame_y and sit one character height apart: 32, 49,
		// 66, 83, 100, 117.
		line1_y = char_height_unit*0+15+speakFrame_y;
		line2_y = char_height_unit*1+15+speakFrame_y;
		line3_y = char_height_unit*2+15+speakFrame_y;
		line4_y = char_height_unit*3+15+speakFrame_y;
		line5_y = char_height_unit*4+15+speakFrame_y;
		line6_y = char_height_unit*5+15+speakFrame_y;
		line1_width = char_count;
		line2_width = char_count;
		line3_width = char_count;
		line4_width = char_count;
		line5_width = char_count;
		line6_width = char_count;
		
	}

	public void strContentLoad( String str_content , int load_position ){
		// load_position must be positive, since zero throws ArithmeticException. Length 50 with 20
		// per page gives 3 pages: [0,20), [20,40), [40,50). Length 40 gives 2, and an empty text
		// one empty page.
		PageCount = (str_content.length() - 1) / load_position+1;//宣告字串的頁數
		// AllPageCount holds the index of the last page, so a three-page text gives 2.
		AllPageCount = PageCount - 1;//把頁數減1
		TempStr =  new String[PageCount];//創造新的字串陣列
		
		for(int i = 0;i < TempStr.length;i++){
			int temp_end_index2 = 0;
			// Each earlier page ends load_position characters after its start, so pages meet
			// without gap or overlap and only the last can be short.
			if(i == TempStr.length - 1)
				temp_end_index2 = str_content.length();
			else
				temp_end_index2 = load_position + load_position*i;
			TempStr[i] = str_content.substring( load_position*i, temp_end_index2 );
		}
		for(int i = 0;i < TempStr.length;i++){
		}
		// From here on PageCount holds the index of the current page, starting at the first.
		PageCount = 0;
	}

	public boolean paintStringContentinY(String speakdata, Graphics g, int show_start_x,//需要show的string叫做speakdata 再把g繪圖游標傳入 xy也要叫傳入 開始的顯示index接呼叫的end index
			int start_index, int end_index, int count_char,int totalpage ,int line1, int line2,   int line3,   int line4,   int line5,   int line6 ){

		int newline = 0;//分行
		int xline = 0;//格
		if(lineCount == 2){
			line1_width = count_char;
			line2_width = count_char - 1;
		}
		// This local and the show_start_x parameter hide the fields of the same names, so the
		// caller's x and the static glyph width set positions.
		int width_unit = char_width_unit;
		boolean changepage = false;
		for(int i = start_index; i<end_index;i++){//for
			// A newline starts the next row without drawing; it is counted even past the last
			// allowed row, and the loop stops only at the next visible character.
			if(speakdata.charAt(i) == '\n'){//分行
				newline++;
				xline = 0;
			}else{
				if(newline >= totalpage)//若超過可顯示的行數則換到下頁顯示
					break;	
				else{
					switch(newline){
					case 0:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line1 , 0 );
						xline++;
						if(xline >= line1_width){//按照目前位置修改當前的xy
							newline++;
							xline = 0;
						}
						break;
					case 1:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line2 , 0 );
						xline++;
						if(xline >= line2_width){//按照目前位置修改當前的xy
							newline++;
							xline = 0;
						}
						break;
					case 2:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line3 , 0 );
						xline++;
						if(xline >= line3_width){//按照目前位置修改當前的xy
							newline++;
							xline = 0;
						}
						break;					
					case 3:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line4 , 0 );
						xline++;
						if(xline >= line4_width){//按照目前位置修改當前的xy
							newline++;
							xline = 0;
						}
						break;
					case 4:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line5 , 0 );
						xline++;
						if(xline >= line5_width){//按照目前位置修改當前的xy
							newline++;
							xline = 0;
						}
						break;	
					case 5:
						g.drawChar(speakdata.charAt(i) , xline*width_unit+show_start_x ,line6 , 0 );
						xline++;
						if(xline >= line6_width){//按照目前位置修改當前的xy
							newline++;
						}
						break;
					}
				}
			}//分行結束
		}//for
		// newline counts completed rows, so text that exactly fills the allowed rows also returns
		// true: with totalpage 3 and width 28, the 84th character sets newline to 3.
		if(newline >= totalpage)	//若超過可顯示的行數則換到下頁顯示
			changepage = true;
		return changepage;
	}



}
