/*
 * Builds a full-screen window for comparing C source files and passes each user action to a
 * MainController, which holds the FileManager that receives the chosen files. The constructor
 * creates every component, then places each one with absolute pixel bounds. These bounds are
 * fractions of the screen size, and many are derived from components placed before them, so the
 * placement steps must run in their current order. actionPerformed matches the event source
 * against the stored components. It handles file selection itself and sends every other action to
 * the controller as a short string. The getters hand the same component instances to other code so
 * it can fill and read them.
 */
package View;

import Controller.FileManager;
import Controller.MainController;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class MainUI extends Frame implements ActionListener{
	
	/**
	 * Created during field initialisation, before the constructor body runs, so the constructor
	 * can take the FileManager from it.
	 */
	MainController mc = new MainController();
	
	FileManager fm;
	
	Toolkit tk;
	
	JFrame frame;
	FileDialog fd;
	
	/**
	 * Sum of screen height and width divided by 1000; for example, a 1920x1080 screen gives 3.0.
	 */
	double ratio;
	
	JPanel panelFileList;
	JLabel lbFileList;
	JButton btnAdd, btnDelete;
	List listFileList;
	
	JButton btnCC;
	
	JPanel panelFileSetList;
	JLabel lbFileSetList;
	JButton btnR, btnO, btnY, btnG, btnAll;
	List listFileSetList;
	
	JPanel panelMainFile;
	JLabel lbMainFile;
	TextArea taMainFile;
	
	JPanel panelSubFile;
	JLabel lbSubFile;
	TextArea taSubFile;
	
	JPanel panelMainOperation;
	TextArea taMainOperation;
	JLabel lbMainOperation;
	JTextField tfMainOperation;
	
	JPanel panelSubOperation;
	TextArea taSubOperation;
	JLabel lbSubOperation;
	JTextField tfSubOperation;
	
	JProgressBar barSimilarity;
	
	JButton btnAccept, btnReject;
	JButton btnSave;
	
	/**
	 * The window shown is the JFrame field, not this Frame, which the constructor never makes
	 * visible; this Frame only serves as the owner of the file dialog.
	 */
	public MainUI() {
		
		frame = new JFrame();
		
		tk = Toolkit.getDefaultToolkit();
		
		fm = mc.getFileManager();

		panelFileList = new JPanel();
		lbFileList = new JLabel();
		btnAdd = new JButton();
		btnDelete = new JButton();
		listFileList = new List();
		
		btnCC = new JButton();
		
		panelFileSetList = new JPanel();
		lbFileSetList = new JLabel();
		btnR = new JButton();
		btnO = new JButton();
		btnY = new JButton();
		btnG = new JButton();
		btnAll = new JButton();
		listFileSetList = new List();
		
		panelMainFile = new JPanel();
		lbMainFile = new JLabel();
		taMainFile = new TextArea();
		
		panelSubFile = new JPanel();
		lbSubFile = new JLabel();
		taSubFile = new TextArea();
		
		panelMainOperation = new JPanel();
		taMainOperation = new TextArea();
		lbMainOperation = new JLabel();
		tfMainOperation = new JTextField();
		
		panelSubOperation = new JPanel();
		taSubOperation = new TextArea();
		lbSubOperation = new JLabel();
		tfSubOperation = new JTextField();
		
		barSimilarity = new JProgressBar();
		
		btnAccept = new JButton();
		btnReject = new JButton();
		
		btnSave = new JButton();
		
		// Every position and size below is a truncated fraction of these two values, so the layout
		// scales with the screen.
		int xMax = (int)tk.getScreenSize().getWidth();
		int yMax = (int)tk.getScreenSize().getHeight();
		
		System.out.println(tk.getScreenSize().getHeight());
		System.out.println(tk.getScreenSize().getWidth());
		
		ratio = ((tk.getScreenSize().getHeight()) + tk.getScreenSize().getWidth()) / 1000.0;
		
		System.out.println(ratio);
		
		// Keeps the window above others; the Add handler turns this off while its file dialog is
		// open.
		frame.setAlwaysOnTop(true);
		frame.setBackground(Color.WHITE);
		frame.setSize(xMax, yMax);
		// Closing the window ends the whole JVM, not just this window.
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		
		// With no layout manager, each component appears only where its setBounds puts it; a
		// component added without bounds has zero size.
		frame.setLayout(null);
		
		//파일 추가
		panelFileList = new JPanel();
		panelFileList.setLayout(null);
		// On a 1920x1080 screen this panel sits at x=19 and is 288 wide, spanning the full height.
		panelFileList.setBounds((int)(xMax * 0.01), 0, (int)(xMax * 0.15), yMax);
		panelFileList.setBackground(Color.WHITE);
		panelFileList.add(lbFileList);
		panelFileList.add(btnAdd);
		panelFileList.add(btnDelete);
		panelFileList.add(listFileList);
		
		lbFileList.setText("File List");
		
		lbFileList.setHorizontalAlignment(SwingConstants.CENTER);
		
		lbFileList.setBounds(0, 0, panelFileList.getWidth(), (int)(yMax*0.05));
		
		// Delete is placed right of the panel's centre first, because Add copies its size: on
		// 1920x1080 Delete is at x=163, y=54, size 96x32.
		btnDelete.setBounds(panelFileList.getWidth()/2 + (int)(xMax*0.01), lbFileList.getHeight(), (int)(xMax*0.05), (int)(yMax*0.03));
		btnDelete.setText("Delete");
		btnDelete.addActionListener(this);
		
		// Mirrors Delete left of centre: 144 - 19 - 96 gives x=29 on 1920x1080.
		btnAdd.setBounds(panelFileList.getWidth()/2 - (int)(xMax*0.01) - btnDelete.getWidth(), lbFileList.getHeight(), btnDelete.getWidth(), btnDelete.getHeight());
		btnAdd.setText("Add");
		btnAdd.addActionListener(this);
		
		listFileList.setBounds(0, lbFileList.getHeight() + btnAdd.getHeight() + (int)(yMax*0.02), panelFileList.getWidth(), yMax - (lbFileList.getHeight() + btnAdd.getHeight()) - (int)(yMax*0.06));
		listFileList.setBackground(Color.WHITE);
	
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//클론 체크
		btnCC.setBounds(panelFileList.getX() + panelFileList.getWidth() + (int)(xMax*0.01), (int)(yMax*0.45), (int)(xMax*0.05), (int)(yMax*0.05));
		// Sits in the gap between the two list panels; on 1920x1080 the bounds are x=326, y=486,
		// size 96x54.
		btnCC.setText("Clone Check");
		btnCC.addActionListener(this);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//파일셋 확인
		panelFileSetList.setBounds(btnCC.getX() + btnCC.getWidth() + (int)(xMax*0.01), 0, (int)(xMax * 0.2), yMax);
		// Starts right after the Clone Check button: 326 + 96 + 19 = 441 on 1920x1080, 384 wide.
		panelFileSetList.setLayout(null);
		panelFileSetList.setBackground(Color.WHITE);
		panelFileSetList.add(lbFileSetList);
		panelFileSetList.add(btnR);
		panelFileSetList.add(btnO);
		panelFileSetList.add(btnY);
		panelFileSetList.add(btnG);
		panelFileSetList.add(btnAll);
		panelFileSetList.add(listFileSetList);
		
		lbFileSetList.setBounds(0, 0, panelFileSetList.getWidth(), (int)(yMax * 0.05));
		lbFileSetList.setText("File Set List");

		lbFileSetList.setHorizontalAlignment(SwingConstants.CENTER);
		
		btnR.setBackground(Color.RED);
		btnO.setBackground(Color.ORANGE);
		btnY.setBackground(Color.YELLOW);
		btnG.setBackground(Color.GREEN);
		btnAll.setText("All");
		
		btnR.addActionListener(this);
		btnO.addActionListener(this);
		btnY.addActionListener(this);
		btnG.addActionListener(this);
		btnAll.addActionListener(this);

		// Horizontal gaps use a fraction of the screen height, not the width; on 1920x1080 each
		// gap is 32 and each colour button 57x21, giving x values of 32, 121, 210 and 299.
		btnR.setBounds((int)(yMax*0.03), lbFileSetList.getHeight()-(int)(yMax*0.01), (int)(xMax*0.03), (int)(yMax*0.02));
		btnO.setBounds((int)(yMax*0.03)*2 + btnR.getWidth(), lbFileSetList.getHeight()-(int)(yMax*0.01), btnR.getWidth(), btnR.getHeight());
		btnY.setBounds((int)(yMax*0.03)*3 + btnR.getWidth()*2, lbFileSetList.getHeight()-(int)(yMax*0.01), btnR.getWidth(), btnR.getHeight());
		btnG.setBounds((int)(yMax*0.03)*4 + btnR.getWidth()*3, lbFileSetList.getHeight()-(int)(yMax*0.01), btnR.getWidth(), btnR.getHeight());
		// Centred under the colour row: 192 - 28 = 164, at y=75 on 1920x1080.
		btnAll.setBounds(panelFileSetList.getWidth()/2 - btnR.getWidth()/2, lbFileSetList.getHeight() + btnR.getHeight(), btnR.getWidth(), btnR.getHeight());

		// The list fills the panel below All, minus a bottom margin: on 1920x1080 y=106 and height
		// 930.
		listFileSetList.setBounds(0, btnAll.getY()+btnAll.getHeight() + (int)(yMax * 0.01), panelFileSetList.getWidth(), (int)(panelFileSetList.getHeight() - (btnAll.getY()+btnAll.getHeight()) - yMax*0.05));
		listFileSetList.setBackground(Color.WHITE);
		// An AWT List fires an action event when an item is double-clicked or Enter is pressed,
		// not on a single selection.
		listFileSetList.addActionListener(this);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//Main 파일
		panelMainFile.setBackground(Color.WHITE);
		panelMainFile.setLayout(null);
		// Placed right of the file-set panel; on 1920x1080 x=901, size 480x594.
		panelMainFile.setBounds(panelFileSetList.getX() + panelFileSetList.getWidth() + (int)(xMax*0.04), 0, (int)(xMax*0.25), (int)(yMax*0.55));
		panelMainFile.add(lbMainFile);
		panelMainFile.add(taMainFile);
		
		// No text is set here; the label starts empty until other code fills it through getLbMain.
		lbMainFile.setBounds(0, 0, panelMainFile.getWidth(), (int)(yMax*0.03));
		lbMainFile.setHorizontalAlignment(SwingConstants.CENTER);
		
		taMainFile.setBounds(0, lbMainFile.getHeight(), panelMainFile.getWidth(), panelMainFile.getHeight()-lbMainFile.getHeight());
		taMainFile.setEditable(false);
		taMainFile.setBackground(Color.BLACK);
		// If no font with this name is installed, AWT falls back to its default logical font.
		taMainFile.setFont(new Font("consola", Font.PLAIN, 11));
		taMainFile.setForeground(Color.WHITE);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//Sub 파잏
		panelSubFile.setBackground(Color.WHITE);
		panelSubFile.setLayout(null);
		// Uses the same offset as the main panel plus the main panel's width and a gap, so it sits
		// beside it at x=1400 on 1920x1080.
		panelSubFile.setBounds(panelFileSetList.getX() + panelFileSetList.getWidth() + (int)(xMax*0.04) + panelMainFile.getWidth() + (int)(xMax*0.01), 0, (int)(xMax*0.25), (int)(yMax*0.55));
		panelSubFile.add(lbSubFile);
		panelSubFile.add(taSubFile);

		lbSubFile.setBounds(0, 0, panelSubFile.getWidth(), (int)(yMax * 0.03));
		lbSubFile.setHorizontalAlignment(SwingConstants.CENTER);
		
		taSubFile.setBounds(0, lbSubFile.getHeight(), panelSubFile.getWidth(), panelSubFile.getHeight() - lbSubFile.getHeight());
		taSubFile.setEditable(false);
		taSubFile.setBackground(Color.BLACK);
		taSubFile.setForeground(Color.WHITE);
		taSubFile.setFont(new Font("consola", Font.PLAIN, 11));
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//Main 오퍼레이션
		panelMainOperation.setBackground(Color.WHITE);
		panelMainOperation.setLayout(null);
		// The main-file panel starts at y=0, so its height serves directly as the y for this panel
		// (604 on 1920x1080).
		panelMainOperation.setBounds(panelMainFile.getX(), panelMainFile.getHeight() + (int)(yMax * 0.01), panelMainFile.getWidth(), (int)(yMax*0.25));
		panelMainOperation.setFont(new Font("consola", Font.PLAIN, 11));
		panelMainOperation.add(lbMainOperation);
		panelMainOperation.add(taMainOperation);
		
		lbMainOperation.setText("-");
		lbMainOperation.setBounds(0, 0, panelMainOperation.getWidth(), (int)(yMax * 0.03));
		lbMainOperation.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Unlike the two file areas, this area is left editable.
		taMainOperation.setBounds(0, lbMainOperation.getHeight(), panelMainOperation.getWidth(), panelMainOperation.getHeight() - lbMainOperation.getHeight());
		taMainOperation.setBackground(Color.BLACK);
		taMainOperation.setForeground(Color.WHITE);
		taMainOperation.setFont(new Font("consola", Font.PLAIN, 11));
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//Sub 오퍼레이션
		panelSubOperation.setBackground(Color.WHITE);
		panelSubOperation.setLayout(null);
		panelSubOperation.setBounds(panelSubFile.getX(), panelSubFile.getHeight()  + (int)(yMax * 0.01), panelSubFile.getWidth(), (int)(yMax*0.25));
		panelSubOperation.setFont(new Font("consola", Font.PLAIN, 11));
		panelSubOperation.add(lbSubOperation);
		panelSubOperation.add(taSubOperation);
		
		lbSubOperation.setText("-");
		lbSubOperation.setBounds(0, 0, panelSubOperation.getWidth(), (int)(yMax * 0.03));
		lbSubOperation.setHorizontalAlignment(SwingConstants.CENTER);
		
		taSubOperation.setBounds(0, lbSubOperation.getHeight(), panelSubOperation.getWidth(), panelSubOperation.getHeight() - lbSubOperation.getHeight());
		taSubOperation.setBackground(Color.BLACK);
		taSubOperation.setForeground(Color.WHITE);
		taSubOperation.setFont(new Font("consola", Font.PLAIN, 11));
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		//진행도
		barSimilarity.setBounds(panelMainFile.getX(), panelMainOperation.getY() + panelMainOperation.getHeight() + (int)(yMax*0.01), xMax-panelMainFile.getX()-(int)(xMax * 0.02), 30);
		
		// Positioned relative to the sub-operation panel: 1400 - 153 gives x=1247, y=924 on
		// 1920x1080.
		btnAccept.setBounds(panelSubOperation.getX() - (int)(xMax * 0.08), barSimilarity.getY() + barSimilarity.getHeight() + (int)(yMax*0.01), (int)(xMax*0.07), (int)(yMax*0.04));
		btnAccept.setText("Accept");
		btnAccept.addActionListener(this);
		
		// Reject starts one gap after Accept, which lands on x=1400 on 1920x1080.
		btnReject.setBounds(btnAccept.getX() + btnAccept.getWidth() + (int)(xMax*0.01), btnAccept.getY(), btnAccept.getWidth(), btnAccept.getHeight());
		btnReject.setText("Reject");
		btnReject.addActionListener(this);
		
		// Centred between the left edges of Accept and Reject: (1247 + 1400) / 2 = 1323 on
		// 1920x1080.
		btnSave.setBounds((btnAccept.getX() + btnReject.getX()) / 2, btnAccept.getY() + btnAccept.getHeight() + (int)(yMax*0.01), btnAccept.getWidth(), btnAccept.getHeight());
		btnSave.setText("Save");
		btnSave.addActionListener(this);
		
		frame.add(panelFileList);
		frame.add(btnCC);
		frame.add(panelFileSetList);
		frame.add(panelMainFile);
		frame.add(panelSubFile);
		frame.add(panelMainOperation);
		frame.add(panelSubOperation);
		frame.add(btnAccept);
		frame.add(btnReject);
		frame.add(btnSave);
		frame.add(barSimilarity);
		// Showing the frame last means it appears with every component already placed.
		frame.setVisible(true);
	}
	
	/**
	 * The getters return the live components that the constructor placed, not copies.
	 */
	public List getFileList() {
		return listFileList;
	}
	
	public List getFileSetList() {
		return listFileSetList;
	}
	
	public JLabel getLbMain() {
		return lbMainFile;
	}
	
	public JLabel getLbSub() {
		return lbSubFile;
	}
	
	public TextArea getTaMain() {
		return taMainFile;
	}
	
	public TextArea getTaSub() {
		return taSubFile;
	}
	
	public TextArea getTaMainOperation() {
		return taMainOperation;
	}
	
	public TextArea getTaSubOperation() {
		return taSubOperation;
	}
	
	public JLabel getLbMainOperation() {
		return lbMainOperation;
	}
	
	public JLabel getLbSubOperation() {
		return lbSubOperation;
	}

	/**
	 * The bar keeps JProgressBar's default range of 0 to 100 because the constructor sets no
	 * minimum or maximum.
	 */
	public JProgressBar getProgressbar() {
		return barSimilarity;
	}
	
	public JButton getAccept() {
		return btnAccept;
	}
	
	public JButton getReject() {
		return btnReject;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Controls are matched by identity. Each one is known to the controller only by the string
		// passed to checkSignal, so changing a string changes which action runs.
		if(e.getSource() == btnAdd) {
			// Without this, the always-on-top main window could cover the modal file dialog.
			frame.setAlwaysOnTop(false);
			
			fd = new FileDialog(this, "파일열기");
			
			fd.setMultipleMode(true);
		
			// The dialog is modal, so this call blocks until the user confirms or cancels.
			fd.setVisible(true);
			
			// A cancelled dialog returns an empty array, so the loop does nothing.
			File[] temp = fd.getFiles();
						
			for(int i = 0; i < temp.length; i++) {
				// The suffix check is case-sensitive, so ".C" files are skipped; duplicates are
				// not checked, so choosing a file twice adds it twice.
				if(temp[i].getName().endsWith(".c")) {
					// The list shows only the bare name while the FileManager receives the File,
					// so entries with the same name in different folders look identical.
					listFileList.add(temp[i].getName());
					fm.addFile(temp[i]);
				}
			}
			
			// Restores the setting that was turned off before the dialog opened.
			frame.setAlwaysOnTop(true);
		}
		
		else if(e.getSource() == btnDelete) {
			mc.checkSignal("del");
		}
		
		else if(e.getSource() == btnCC) {
			mc.checkSignal("cc");
			// Once a clone check starts, file editing and rechecking are locked out; nothing in
			// this class enables these buttons again.
			btnAdd.setEnabled(false);
			btnDelete.setEnabled(false);
			btnCC.setEnabled(false);
		}
		
		else if(e.getSource() == btnR) {
			mc.checkSignal("red");
		}
		
		else if(e.getSource() == btnO) {
			mc.checkSignal("ora");
		}
		
		else if(e.getSource() == btnY) {
			mc.checkSignal("yel");
		}
		
		else if(e.getSource() == btnG) {
			mc.checkSignal("gre");
		}
		
		else if(e.getSource() == btnAll) {
			mc.checkSignal("all");
		}
		
		else if(e.getSource() == listFileSetList) {
			// Reached only through the list's action event, which a double-click or Enter
			// triggers.
			mc.checkSignal("fs");
		}
		
		else if(e.getSource() == btnAccept) {
			mc.checkSignal("accept");
		}
		
		else if(e.getSource() == btnReject) {
			mc.checkSignal("reject");
		}
		
		else if(e.getSource() == btnSave) {
			mc.checkSignal("save");
		}
	}

}
