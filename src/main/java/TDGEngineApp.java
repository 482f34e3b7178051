/*
 * Hosts a Perspective chart in a resizable AWT frame and drives it from a File menu and a Chart
 * Types menu. One SymAction listener routes every menu click to its handler by comparing the event
 * source. The file handlers show one of three shared FileDialogs and stop if it was cancelled.
 * Otherwise they hand a stream or path to the chart, or replace the chart through Java
 * serialization. m_chart is the one chart in the frame's center, and only a successful deserialize
 * swaps it out. SymWindow ends the process when this frame closes.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import tdg.Perspective;

public class TDGEngineApp extends Frame {
	/**
	 * miSerializeLoad_Action replaces this chart outright, so every handler reads the field fresh
	 * instead of keeping its own reference.
	 */
	Perspective m_chart;

	/**
	 * Each dialog is built once and reused: the load dialog serves both text and serialized loads,
	 * and the save dialog serves both text saves and serialization.
	 */
	FileDialog openFileDialog;
	FileDialog saveFileDialog;
	FileDialog openDataFileDialog;

	/**
	 * Set once addNotify has grown the frame by its insets, so a repeated addNotify does not grow
	 * it again.
	 */
	boolean fComponentsAdjusted = false;
	MenuBar mainMenuBar;
	Menu fileMenu;
	Menu chartTypesMenu;
	MenuItem miOpen;
	MenuItem miOpenMerge;
	MenuItem miSaveAs;
	MenuItem miLoadData;
	MenuItem miDivide;
	MenuItem miSerializeSave;
	MenuItem miSerializeLoad;
	MenuItem mi2DBar;
	MenuItem mi3DBar;
	MenuItem miMultiPie;

	public TDGEngineApp() {
		setLayout(new BorderLayout(0,0));
		setVisible(false);
		setSize(640,480);
		setTitle("Perspective for Java");
		setResizable(true);

		Dimension size = getSize();
		m_chart = new Perspective();
		m_chart.setBounds(0,0,size.width,size.height);
		add("Center", m_chart);

		mainMenuBar = new MenuBar();
		fileMenu = new Menu("File");

		miOpen = new MenuItem("Load a Chart Text File...");
		fileMenu.add(miOpen);

		miOpenMerge = new MenuItem("Load and Merge Chart Text File...");
		fileMenu.add(miOpenMerge);

		miSaveAs = new MenuItem("Save a Chart to Text File...");
		fileMenu.add(miSaveAs);

		miLoadData = new MenuItem("Load an External Data File...");
		fileMenu.add(miLoadData);

		// AWT shows a MenuItem labelled "-" as a separator; it gets no listener below.
		miDivide = new MenuItem("-");
		fileMenu.add(miDivide);

		miSerializeSave = new MenuItem("Serialize Perspective to File...");
		miSerializeLoad = new MenuItem("Load Serialized Perspective from File...");
		fileMenu.add(miSerializeSave);
		fileMenu.add(miSerializeLoad);

		mainMenuBar.add(fileMenu);

		chartTypesMenu = new Menu("Chart Types");

		mi2DBar = new MenuItem("2D Bar");
		chartTypesMenu.add(mi2DBar);

		mi3DBar = new MenuItem("3D Bar");
		chartTypesMenu.add(mi3DBar);

		miMultiPie = new MenuItem("Multi-Pie");
		chartTypesMenu.add(miMultiPie);

		mainMenuBar.add(chartTypesMenu);

		setMenuBar(mainMenuBar);

		openFileDialog = new FileDialog(this);
		openFileDialog.setMode(FileDialog.LOAD);
		openFileDialog.setTitle("Open a Chart");

		saveFileDialog = new FileDialog(this);
		saveFileDialog.setMode(FileDialog.SAVE);
		saveFileDialog.setTitle("Save a Chart");

		openDataFileDialog = new FileDialog(this);
		openDataFileDialog.setMode(FileDialog.LOAD);
		openDataFileDialog.setTitle("Load a Data File");

		addWindowListener(new SymWindow(this));

		// A single listener instance serves all nine items and tells them apart by event source.
		SymAction lSymAction = new SymAction();
		miOpen.addActionListener(lSymAction);
		miOpenMerge.addActionListener(lSymAction);
		miSaveAs.addActionListener(lSymAction);
		miLoadData.addActionListener(lSymAction);
		miSerializeSave.addActionListener(lSymAction);
		miSerializeLoad.addActionListener(lSymAction);
		mi2DBar.addActionListener(lSymAction);
		mi3DBar.addActionListener(lSymAction);
		miMultiPie.addActionListener(lSymAction);
	}

	public TDGEngineApp(String sTitle) {
		this();
		setTitle(sTitle);
	}

	public void show() {
		setLocation(200, 100);
		super.show();
	}

	public static void main(String args[]) {
		(new TDGEngineApp()).show();
	}

	/**
	 * The size is read before the peer exists, when insets are not yet known. The frame is then
	 * enlarged by the border insets so the inner area keeps that size. For example, the
	 * constructor's 640 width becomes 640 plus the left and right insets. Each child is shifted by
	 * the top-left insets.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;
		setSize(getInsets().left + getInsets().right + size.width,
				getInsets().top + getInsets().bottom + size.height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	/**
	 * The frame is hidden and disposed before System.exit(0) ends the whole JVM.
	 */
	void TDGEngineApp_WindowClosing(WindowEvent event) {
		setVisible(false);
		dispose();
		System.exit(0);
	}

	static class SymWindow extends WindowAdapter {
		private final TDGEngineApp owner;

		public void windowClosing(WindowEvent event) {
			// Only the closing of the owning frame triggers shutdown.
			if (event.getSource() == owner)
				owner.TDGEngineApp_WindowClosing(event);
		}

		SymWindow(TDGEngineApp app) {
			owner = app;
		}
	}

	/**
	 * Each chart-type handler only sets a fixed graph-type code on the current chart.
	 */
	void mi2DBar_Action() {
		m_chart.setGraphType(17);
	}

	void mi3DBar_Action() {
		m_chart.setGraphType(0);
	}

	void miMultiPie_Action() {
		m_chart.setGraphType(57);
	}

	void miSerializeSave_Action(ActionEvent event) {
		saveFileDialog.setTitle("Serialize Perspective to File");
		saveFileDialog.show();
		String FileName = saveFileDialog.getDirectory() + saveFileDialog.getFile();
		// A cancelled FileDialog returns null for both directory and file, and string
		// concatenation turns that into "nullnull".
		if (FileName.equals("nullnull"))
			return;

		try (FileOutputStream f = new FileOutputStream(FileName);
				ObjectOutputStream s = new ObjectOutputStream(f)) {
			s.writeObject(m_chart);
			System.err.println("Perspective Serialized to '" + FileName + "'.");
		} catch (IOException e) {
			System.err.println("IO error occured: " + e);
		}
	}

	void miSerializeLoad_Action(ActionEvent event) {
		openFileDialog.setTitle("Load Serialized Perspective from File");
		openFileDialog.show();
		String FileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		if (FileName.equals("nullnull"))
			return;

		try (FileInputStream f = new FileInputStream(FileName);
				ObjectInputStream s = new ObjectInputStream(f)) {
			// removeAll and the field assignment run only after readObject and the cast succeed,
			// so a failed read leaves the current chart in place.
			Perspective chart = (Perspective)s.readObject();
			removeAll();
			m_chart = chart;
			System.err.println("Perspective deSerialized from '" + FileName + "'.");

			// add with no constraint puts the chart in BorderLayout's center. validate lays out
			// the new child, since the frame is already showing while its menu is in use.
			add(m_chart);
			validate();

		} catch (IOException e) {
			System.err.println("IO error occured: " + e);
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			System.err.println("Serialized object is of unknown type: " + e);
		}

		// Prints whichever chart is current, including the unchanged one after a failed load.
		System.err.println("Perspective object: " + m_chart);
	}

	void miSaveAs_Action(ActionEvent event) {
		saveFileDialog.show();
		String FileName = saveFileDialog.getDirectory() + saveFileDialog.getFile();
		if (FileName.equals("nullnull"))
			return;
		try (FileOutputStream s = new FileOutputStream(FileName)) {
			m_chart.save(s);
		} catch (IOException e) {
			System.err.println("IO error occured: " + e);
		}
	}

	void miOpen_Action(ActionEvent event) {
		openFileDialog.show();
		String FileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		if (FileName.equals("nullnull"))
			return;
		try (FileInputStream s = new FileInputStream(FileName)) {
			// false selects a plain load; miOpenMerge_Action passes true for the merge variant on
			// the same chart.
			m_chart.load(s, false);
		} catch (IOException e) {
			System.err.println("IO error occured: " + e);
		}
	}

	void miOpenMerge_Action(ActionEvent event) {
		openFileDialog.show();
		String FileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		if (FileName.equals("nullnull"))
			return;
		try (FileInputStream s = new FileInputStream(FileName)) {
			m_chart.load(s, true);
		} catch (IOException e) {
			System.err.println("IO error occured: " + e);
		}
	}

	void miLoadData_Action(ActionEvent event) {
		openDataFileDialog.show();
		String FileName = openDataFileDialog.getDirectory() + openDataFileDialog.getFile();
		if (FileName.equals("nullnull"))
			return;
		// The local path is passed unchanged to setDataFileURL; no file is opened here.
		m_chart.setDataFileURL(FileName);
	}

	class SymAction implements ActionListener {
		/**
		 * The tests are independent ifs, but a source matches at most one item, so at most one
		 * handler runs per click.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == miOpen)
				miOpen_Action(event);
			if (object == miOpenMerge)
				miOpenMerge_Action(event);
			if (object == miSerializeSave)
				miSerializeSave_Action(event);
			if (object == miSerializeLoad)
				miSerializeLoad_Action(event);
			if (object == miLoadData)
				miLoadData_Action(event);
			if (object == miSaveAs)
				miSaveAs_Action(event);
			if (object == mi2DBar)
				mi2DBar_Action();
			if (object == mi3DBar)
				mi3DBar_Action();
			if (object == miMultiPie)
				miMultiPie_Action();
		}
	}

}
